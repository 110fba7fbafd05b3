package flc.ast.bean;

/**
 * One frame: its big picture in FrameActivity's grid, its icon in the frame strip, and the overlay
 * shown over the photo (0 for none).
 */
public class FrameBean {

    private int bigPic;
    private int icon;
    private int frame;

    public FrameBean(int bigPic, int icon, int frame) {
        this.bigPic = bigPic;
        this.icon = icon;
        this.frame = frame;
    }

    public int getBigPic() {
        return bigPic;
    }

    public int getIcon() {
        return icon;
    }

    public int getFrame() {
        return frame;
    }
}
