/*
 * Animates a one-dimensional scroll from a start position over a set duration, easing with a
 * viscous-fluid curve unless an interpolator is given. startScroll records the start, the distance
 * and the timing; update() must then be called repeatedly to advance currX until finished becomes
 * true. The static block builds a spline table and fixes the normaliser that viscousFluid uses.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

final class FlingScroller {
	private static final float[] splineTable;
	private static float flingSplineScale;
	private static float flingNormalizer;
	private int duration;
	int finalPosition;
	private int startPos;
	private int startVelocity;
	private long startTime;
	private int startPosition;
	private float duracionReciproca;
	private Interpolator interpolator;
	private float distance;
	private float lastDistance;
	private int startX;
	private final float physicalCoeff;
	private float frictionAdjustedValue;
	int currX;
	boolean finished;
	private boolean flywheel;
	int currVelocity;
	static {
		float start = 0.0f;
		splineTable = new float[101];
		// For each step i/100, a bisection searches for x until the curve value lies within 1e-5
		// of the target. start is not reset between steps, which works because the targets keep
		// rising.
		for (int i = 0; i <= 100; ++i) {
			float aux = i / 100f;
			float end = 1f;
			float x;
			float coef;
			do {
				x = start + (end - start) / 2f;
				coef = 3f * x * (1f - x);
				float tet = coef * ((1f - x) * 0.4f + 0.6f * x) + x * x * x;
				if (Math.abs(tet - aux) < 1E-5)
					break;
				if (tet > aux)
					end = x;
				else {
					start = x;
				}
			} while (true);
			float d = coef + x * x * x;
			splineTable[i] = d;
		}
		// The last entry is pinned to exactly 1 so that the table ends at full distance.
		splineTable[100] = 1f;
		flingSplineScale = 8f;
		// The normaliser must be 1 before viscousFluid(1f) is called, because viscousFluid
		// multiplies by it. The raw value is about 0.99942, so the normaliser becomes about
		// 1.00058 and viscousFluid(1) returns 1.
		flingNormalizer = 1f;
		flingNormalizer = 1f / viscousFluid(1f);
	}
	public FlingScroller(Context context, Interpolator interpol) {
		// flywheel is true when the app targets SDK 11 or higher.
		this(context, interpol, (context.getApplicationInfo().targetSdkVersion >= 11));
	}
	private FlingScroller(Context context, Interpolator interpol, boolean flywheel) {
		this.finished = true;
		this.interpolator = interpol;
		physicalCoeff = 160f * context.getResources().getDisplayMetrics().density;
		frictionAdjustedValue = physicalCoeff * 386.0878f
				* ViewConfiguration.getScrollFriction();
		this.flywheel = flywheel;
	}
	
	/**
	 * Returns false once finished. The update that reaches the duration snaps currX to
	 * finalPosition, sets finished, and still returns true. Example: startScroll(100, 50, 200) at
	 * 100 ms gives d = 0.5 and viscousFluid ≈ 0.9691, so currX = 100 + round(48.45) = 148.
	 */
	public final boolean update() {
		if (finished)
			return false;
		int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
		if (timePassed < this.duration) {
			float d = timePassed * this.duracionReciproca;
			float distanceCoef;
			if (interpolator == null) {
				distanceCoef = viscousFluid(d);
			} else {
				distanceCoef = interpolator.getInterpolation(d);
			}
			this.currX = startPos + Math.round(this.distance * distanceCoef);
			int velocCoef = Math.round((this.lastDistance * distanceCoef));
			this.currVelocity = Math.round((distanceCoef * velocCoef));
		} else {
			this.currX = finalPosition;
			this.currVelocity = 0;
			finished = true;
		}
		return true;
	}

	public final void forceFinished(boolean finished) {
		this.finished = finished;
	}

	public final void startScroll(int startX, int dx, int duration) {
		startPosition = 0;
		finished = false;
		this.duration = duration;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		startPos = startX;
		this.startX = 0;
		finalPosition = startX + dx;
		startVelocity = 0;
		distance = dx;
		lastDistance = 0.0f;
		// With a duration of 0 this is infinite, but update() then goes straight to finalPosition
		// because the elapsed time is never below 0.
		duracionReciproca = 1f / this.duration;
	}
	private static float viscousFluid(float x) {
		x = (flingSplineScale * x);
		float ivalo;
		if (x < 1f) {
			ivalo = x - (1f - ((float) Math.exp(-x)));
		} else {
			float start = 0.36787945f;
			ivalo = start + 0.63212055f * (1f - ((float) Math.exp(1f - x)));
		}
		ivalo *= flingNormalizer;
		return ivalo;
	}
}
