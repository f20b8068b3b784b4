package app.screen.args;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A pager transformer that shifts each page by its position times the offset, so the neighbours
 * show at the edges.
 */
public final class SlideTransformListener implements ViewPager2.PageTransformer {

    public final int offset;

    public SlideTransformListener(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float position) {
        // Translation is proportional to the page's position; with offset 40, a page at position
        // 0.5 moves 20 pixels left and one at -1 moves 40 right.
        page.setTranslationX(-offset * position);
    }
}
