/*
 * Ease-out quintic curve 1 + (t - 1)^5: it starts fast and ends slowly, mapping 0 to 0, 1 to 1 and
 * 0.5 to 0.96875.
 */
package app.ui;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator
    implements Interpolator
{

    EaseOutQuintInterpolator()
    {
    }

    @Override
    public final float getInterpolation(float f)
    {
        float f1 = f - 1.0F;
        return 1.0F + f1 * f1 * f1 * f1 * f1;
    }
}
