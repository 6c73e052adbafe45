package tourguide.tourguide;

/**
 * Part of the stand-in for the guide library (not served here): the title, description and
 * gravity of the tooltip that TourGuide puts beside the guided view.
 */
public class ToolTip {

    String title;
    String description;
    int gravity;

    public ToolTip setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToolTip setDescription(String description) {
        this.description = description;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
