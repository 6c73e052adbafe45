package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small replacement for the guide library, which is not served here. playOn(view) puts a dimming
 * overlay over the activity's screen, a pointer on the view and a tooltip beside it; cleanUp()
 * takes them off. None of them is clickable, so touches still reach the views below.
 */
public class TourGuide {

    public enum Technique {
        Click
    }

    private final Activity activity;
    private Pointer pointer;
    private ToolTip toolTip;
    private Overlay overlay;
    private View highlightedView;
    private FrameLayout frame;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    /** Click is the only technique: the guided view takes its tap as usual. */
    public TourGuide with(Technique technique) {
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    /** The view that the step on screen points at, or null when no step is on screen. */
    public View getHighlightedView() {
        return highlightedView;
    }

    /**
     * Places the step at once from the view's current place and size, while the library waits for
     * the next layout pass.
     */
    public TourGuide playOn(View view) {
        cleanUp();
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootAt = new int[2];
        int[] viewAt = new int[2];
        root.getLocationInWindow(rootAt);
        view.getLocationInWindow(viewAt);
        int x = viewAt[0] - rootAt[0];
        int y = viewAt[1] - rootAt[1];
        int width = view.getWidth();
        int height = view.getHeight();

        frame = new FrameLayout(activity);
        // Dims the whole screen, the guided view too, while the library's overlay leaves a hole
        // around the view.
        frame.setBackgroundColor(Color.argb(150, 0, 0, 0));
        if (pointer != null) {
            int size = dp(24);
            // A still dot, while the library's pointer is an animated round button.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View pointerView = new View(activity);
            pointerView.setBackground(dot);
            frame.addView(pointerView, at(x + (width - size) / 2, y + (height - size) / 2, size, size));
        }
        if (toolTip != null) {
            LinearLayout tip = new LinearLayout(activity);
            tip.setOrientation(LinearLayout.VERTICAL);
            tip.setBackgroundColor(Color.rgb(255, 249, 196));
            tip.setPadding(dp(8), dp(8), dp(8), dp(8));
            addText(tip, toolTip.title, Typeface.BOLD);
            addText(tip, toolTip.description, Typeface.NORMAL);
            tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int tipWidth = tip.getMeasuredWidth();
            int tipHeight = tip.getMeasuredHeight();
            int vertical = toolTip.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int horizontal = toolTip.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int top = vertical == Gravity.BOTTOM ? y + height
                    : vertical == Gravity.TOP ? y - tipHeight : y + (height - tipHeight) / 2;
            int left = x + (width - tipWidth) / 2;
            if (horizontal == Gravity.LEFT) {
                left = vertical == 0 ? x - tipWidth : x + width / 2 - tipWidth;
            } else if (horizontal == Gravity.RIGHT) {
                left = vertical == 0 ? x + width : x + width / 2;
            }
            left = Math.max(0, Math.min(left, root.getWidth() - tipWidth));
            top = Math.max(0, Math.min(top, root.getHeight() - tipHeight));
            frame.addView(tip, at(left, top, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null && overlay.enterAnimation != null) {
            frame.startAnimation(overlay.enterAnimation);
        }
        highlightedView = view;
        return this;
    }

    public void cleanUp() {
        final FrameLayout shown = frame;
        frame = null;
        highlightedView = null;
        if (shown == null) {
            return;
        }
        final ViewGroup root = (ViewGroup) shown.getParent();
        Runnable remove = new Runnable() {
            @Override
            public void run() {
                shown.clearAnimation();
                root.removeView(shown);
            }
        };
        if (overlay != null && overlay.exitAnimation != null) {
            shown.startAnimation(overlay.exitAnimation);
            root.postDelayed(remove, overlay.exitAnimation.getDuration());
        } else {
            remove.run();
        }
    }

    private void addText(LinearLayout tip, String text, int style) {
        if (text != null) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(null, style);
            tip.addView(textView);
        }
    }

    private FrameLayout.LayoutParams at(int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
