/*
 * An Android activity whose only lifecycle work is inflating one layout in onCreate; every other
 * method is a standalone helper. The helpers come in five kinds: static methods that print a
 * greeting, methods that return the current Date, methods that throw a checked exception wrapped
 * as unchecked, methods that compare clock readings and print the outcome, and methods that run an
 * empty ten-step loop. They share no fields and call neither each other nor onCreate, so they can
 * run in any order and any number of times.
 */
package mc.csxj.lj.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import mc.csxj.lj.R;

public class FillerOneActivity extends Activity {

  /**
   * Static and needs no instance; params is never read, so null or an empty array both work, and
   * each call writes Hello plus a line break to System.out.
   */
  public static void printGreeting1(String[] params) {
    System.out.println("Hello");
  }

  /**
   * Never returns normally: the Exception thrown in the try is caught at once and wrapped, so the
   * caller gets a RuntimeException whose cause carries the message Failed, and needs no throws
   * clause.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreeting2(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting3(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting4(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting5(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting6(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting7(String[] params) {
    System.out.println("Hello");
  }

  /**
   * Each call makes a new Date holding the current time to the millisecond; two calls in the same
   * millisecond give equal but distinct objects.
   */
  public Date getCurrentDate1() {
    return new Date();
  }

  public static void printGreeting8(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting9(String[] params) {
    System.out.println("Hello");
  }

  /**
   * Reads the clock three times, once for startTime and once in each condition, and prints exactly
   * one of three lines. For example, with startTime 1000 and a first check reading 1001, control
   * passes to the middle test, which takes its own reading, say 1001, and so falls to the last
   * line.
   */
  public void checkTimeDirection1() {
    long startTime = System.currentTimeMillis();

    // currentTimeMillis follows the wall clock, which can be set back between two readings, so
    // this branch is reachable.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printGreeting10(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting11(String[] params) {
    System.out.println("Hello");
  }

  public void checkTimeDirection2() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Behaves like throwFailure1 on every call, so any caller must catch RuntimeException or let it
   * propagate.
   */
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentDate2() {
    return new Date();
  }

  public Date getCurrentDate3() {
    return new Date();
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentDate4() {
    return new Date();
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection3() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * super.onCreate must be called first, since Android throws if an activity's onCreate skips it;
   * savedInstanceState is null on a first launch and is only handed on.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set once and the class keeps no view references, so nothing else here touches
    // the views.
    setContentView(R.layout.ic_mc_csxj_lj_ui_biomhy24_activity_kppbxb1);
  }

  public Date getCurrentDate5() {
    return new Date();
  }

  public void checkTimeDirection4() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDate6() {
    return new Date();
  }

  /**
   * Counts i from 0 to 9 with an empty body; nothing is stored or returned, so the only effect is
   * the time spent.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void checkTimeDirection5() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The middle line prints only when the reading taken in the second test equals startTime.
   */
  public void checkTimeDirection6() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure11() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure12() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure13() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure14() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Date is mutable, and since each call builds its own instance, a caller changing it with
   * setTime affects no other caller.
   */
  public Date getCurrentDate7() {
    return new Date();
  }

  public void throwFailure15() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirection7() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDate8() {
    return new Date();
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop5() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop6() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop7() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop8() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop9() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Like the other loops it takes no input and returns nothing, so repeated calls change no state.
   */
  public void spinLoop10() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
