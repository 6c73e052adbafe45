package tourguide.tourguide;

import android.view.animation.Animation;

/**
 * Part of the stand-in for the guide library (not served here): the dimming overlay's enter and
 * exit animations.
 */
public class Overlay {

    Animation enterAnimation;
    Animation exitAnimation;

    public Overlay setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public Overlay setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }
}
