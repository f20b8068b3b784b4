/*
 * Span that paints text with a horizontal linear gradient from startColor to endColor, changing
 * appearance only, never layout.
 */
package app.text;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    public final String text;
    public final int startColor;
    public final int endColor;

    public GradientTextStyle(String text, int startColor, int endColor) {
        this.text = text;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
        if (tp == null) {
            return;
        }
        // The gradient runs from x 0 to the measured width of the stored text, not of the spanned
        // characters; past that width CLAMP repeats endColor.
        float measureText = tp.measureText(text);
        tp.setShader(new LinearGradient(
                0f, 0f,
                measureText, 0f,
                startColor, endColor,
                Shader.TileMode.CLAMP
        ));
    }
}
