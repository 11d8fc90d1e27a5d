/*
 * Eases progress along half a sine wave, slow at both ends: 0 maps to 0, 0.5 to 0.5 and 1 to 1.
 */
package app.ui;

import android.view.animation.Interpolator;

final class SineInterpolator
    implements Interpolator
{

    @Override
    public final float getInterpolation(float input)
    {
        return (float)((Math.sin((3.1415926535897931D * (double)input) - 1.5707963267948966D) * 0.5D) + 0.5D);
    }

    SineInterpolator()
    {
    }
}
