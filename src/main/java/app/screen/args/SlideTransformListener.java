package app.screen.args;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * One offset serves both roles: as a pager transformer it shifts pages, and as a builder callback
 * it is passed to b0.
 */
public final class SlideTransformListener implements ViewPager2.PageTransformer, zc.m_2.a_2 {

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

    @Override
    public void invoke(Object builder) {
        ((com.google.android.exoplayer2.w_2.c) builder).b0(offset);
    }
}
