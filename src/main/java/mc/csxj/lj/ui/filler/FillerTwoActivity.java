/*
 * An Android activity that sets a single layout in onCreate and otherwise holds independent helper
 * methods with no shared state. Nine static methods print a greeting, thirteen return a new Date,
 * nine throw a wrapped exception, eleven compare successive clock readings and print the result,
 * and eight run an empty counting loop. None of them reads a field or calls another method of the
 * class, so the order of calls does not matter.
 */
package mc.csxj.lj.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import mc.csxj.lj.R;

public class FillerTwoActivity extends Activity {

  /**
   * params is ignored, so the method can be called with null; the greeting goes to standard
   * output, not to any view of the activity.
   */
  public static void printGreeting1(String[] params) {
    System.out.println("Hello");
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

  public static void printGreeting8(String[] params) {
    System.out.println("Hello");
  }

  public static void printGreeting9(String[] params) {
    System.out.println("Hello");
  }

  /**
   * Returns a new Date stamped with the time of the call, never a cached value, so successive
   * calls move forward with the wall clock unless it is set back.
   */
  public Date getCurrentDate1() {
    return new Date();
  }

  /**
   * The checked Exception cannot escape as is, so it is rethrown wrapped in a RuntimeException;
   * getCause() on what the caller catches returns the original with message Failed.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Declared before checkTimeDirection1 but identical to it; each condition makes its own clock
   * call, so the tests do not compare one fixed value.
   */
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
   * Example: with startTime 5000, a first test reading 5000 is not smaller, and if the second test
   * also reads 5000 the middle line prints; a later tick there prints the last line instead.
   */
  public void checkTimeDirection1() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDate2() {
    return new Date();
  }

  /**
   * Throws on every call; nothing after the catch runs, so the method has no normal return path.
   */
  public void throwFailure2() {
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

  public Date getCurrentDate3() {
    return new Date();
  }

  public Date getCurrentDate4() {
    return new Date();
  }

  public Date getCurrentDate5() {
    return new Date();
  }

  public Date getCurrentDate6() {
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

  /**
   * Because the wrapping happens inside the method, callers see only the unchecked type and the
   * compiler asks them for no handling.
   */
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentDate7() {
    return new Date();
  }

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

  public Date getCurrentDate8() {
    return new Date();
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

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentDate9() {
    return new Date();
  }

  public void checkTimeDirection8() {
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
   * Calling through to super first is required by Android for every activity onCreate; the bundle
   * passed in may be null on a fresh start.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses a different layout resource from FillerOneActivity; the class reads nothing back from
    // the inflated views.
    setContentView(R.layout.ic_mc_csxj_lj_ui_biomhy24_activity_htmqac2);
  }

  /**
   * Ten iterations, i from 0 to 9, with nothing in the body, so no state changes and nothing is
   * returned.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * At most one of the three println calls runs per invocation, chosen by the two extra clock
   * readings.
   */
  public void checkTimeDirection9() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCurrentDate10() {
    return new Date();
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentDate11() {
    return new Date();
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentDate12() {
    return new Date();
  }

  /**
   * A clock set back between startTime and the first test makes currentTimeMillis return less,
   * which is the only way into the first branch.
   */
  public void checkTimeDirection10() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Same wrap-and-rethrow as throwFailure1; each call creates two new exception objects.
   */
  public void throwFailure9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The last of the Date helpers; like the rest it ignores the activity and works the same before
   * or after onCreate.
   */
  public Date getCurrentDate13() {
    return new Date();
  }

  public void checkTimeDirection11() {
    long startTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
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

  /**
   * Last of the eight loops, all of the same shape; the bound 10 is fixed, so each call does the
   * same ten steps.
   */
  public void spinLoop8() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
