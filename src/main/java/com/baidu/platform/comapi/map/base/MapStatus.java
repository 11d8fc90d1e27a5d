/*
 * Holds one snapshot of map state as public fields, with a screen rectangle and a pixel viewport
 * as inner classes. BaseMapView.surfaceChanged reads it from the controller, rewrites screenRect
 * and hands it back. Equality covers the window bounds, follow flag, viewport edges, scale,
 * timestamps and screen rectangle. It leaves out mapType, rotation, overlooking, zoomLevel and
 * mapLanguage.
 */
package com.baidu.platform.comapi.map.base;

import com.baidu.platform.comapi.basestruct.PixelPoint;

/**
 * 地图状态类.
 */
public class MapStatus{
	/** 地图类型.*/
	public int mapType;
	/** 水平旋转角度 */
	public float rotation;
	/** 2D or 3D*/
	public boolean overlooking;
	/** 缩放值 */
	public double zoomLevel;
	/** 缩放值 2 */
	public float scale = -1.0f;
	/** 地图rect left */
	public int winRoundLeft = -1;
	/** 地图rect top */
	public int winRoundTop = -1;
	/** 地图rect right */
	public int winRoundRight = -1;
	/** 地图rect bottom */
	public int winRoundBottom = -1;
	/** 时间戳a */
	public long timeStampA = 0;
	/** 时间戳b */
	public long timeStampB = 0;
	/** 屏幕矩形 */
	public ScreenRect screenRect = new ScreenRect();
	/**视图结构体 */
	public Viewport   viewport = new Viewport();
	/** 是否支持是否移动 */
	public boolean isFollowing = false;
	/**地图语言类型 */
	public String mapLanguage;
	
	/**
	 *	屏幕矩形
	 *
	 */
	public class ScreenRect {
		/** left*/
		public int left = 0;
		/** right*/
		public int right = 0;
		/** top*/
		public int top = 0;
		/** bottom*/
		public int bottom = 0;
		
		/**
		 * Two rectangles are equal when all four edges match.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;

			if (!(obj instanceof ScreenRect)) {
				return false;
			}

			ScreenRect other = (ScreenRect) obj;
			if (bottom != other.bottom)
				return false;

			if (left != other.left) {
				return false;
			}

			if (right != other.right) {
				return false;
			}

			if (top != other.top) {
				return false;
			}

			return true;
		}
		
		
		@Override
		public int hashCode() {
			// A 31-multiplier hash taken in the order bottom, left, right, top; for left 0, top 0,
			// right 1080 and bottom 1920 the running value goes 1951, 60481, 1875991, then
			// 58155721.
			int prime = 31;
			int result = 1;

			int data = bottom;
			result = prime * result + data;
			data = left;
			result = prime * result + (int) data;
			data = right;
			result = prime * result + (int) data;
			data = top;
			result = prime * result + (int) data;
			return result;
		}		
	}
	
	/**
	 *	视图矩形
	 *
	 */
	public class Viewport {
		/** 绝对像素左坐标*/
		public long left = 0;
		/** 绝对像素右坐标*/
		public long right = 0;
		/** 绝对像素上坐标*/
		public long top = 0;
		/** 绝对像素下坐标*/
		public long bottom = 0;
		/** 视图结构体左上的点*/
		public PixelPoint topLeft = new PixelPoint(0,0);
		/** 视图结构体右上的点*/
		public PixelPoint topRight = new PixelPoint(0,0);
		/** 视图结构体左下的点*/
		public PixelPoint bottomLeft = new PixelPoint(0,0);
		/** 视图结构体右下的点*/
		public PixelPoint bottomRight = new PixelPoint(0,0);
		
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;

			// Only the four long edges are compared; the corner PixelPoints affect neither
			// equality nor the hash.
			if (!(obj instanceof Viewport)) {
				return false;
			}

			Viewport other = (Viewport) obj;
			if (bottom != other.bottom)
				return false;

			if (left != other.left) {
				return false;
			}

			if (right != other.right) {
				return false;
			}

			if (top != other.top) {
				return false;
			}

			return true;
		}
		
		@Override
		public int hashCode() {
			int prime = 31;
			int result = 1;

			// Each long is folded to an int by XOR-ing its high 32 bits into its low 32 bits, the
			// same result as Long.hashCode.
			long data = bottom ^ (bottom >>> 32);
			result = prime * result + (int) data;
			data = left ^ (left >>> 32);
			result = prime * result + (int) data;
			data = right ^ (right >>> 32);
			result = prime * result + (int) data;
			data = top ^ (top >>> 32);
			result = prime * result + (int) data;
			return result;
		}		
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;

		MapStatus other = (MapStatus) obj;
		
		if (winRoundRight != other.winRoundRight) {
			return false;
		}

		if (winRoundBottom != other.winRoundBottom) {
			return false;
		}
		
		if (isFollowing != other.isFollowing) {
			return false;
		}
		
		if (viewport == null) {
			if (other.viewport != null) {
				return false;
			}
		} else if (!viewport.equals(other.viewport)) {
			return false;
		}		
		
		// Comparing bit patterns makes NaN equal to NaN but 0.0f unequal to -0.0f.
		if (Float.floatToIntBits(scale) != Float.floatToIntBits(other.scale)) {
			return false;
		}
		
		if (winRoundTop != other.winRoundTop) {
			return false;
		}

		if (winRoundLeft != other.winRoundLeft) {
			return false;
		}
		
		if (timeStampB != other.timeStampB) {
			return false;
		}
		
		if (timeStampA != other.timeStampA) {
			return false;
		}
		
		if (screenRect == null) {
			if (other.screenRect != null) {
				return false;
			}
		} else if (!screenRect.equals(other.screenRect)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Uses a subset of the fields that equals compares, leaving out both timestamps, so equal
	 * statuses still hash alike; any field added here must also be compared in equals.
	 */
	@Override
	public int hashCode() {
		int prime = 31;
		int result = 1;
		
		int data = winRoundRight;
		result = prime * result + data;
		data = winRoundBottom;
		result = prime * result + data;
		data = isFollowing ? 1 : 0;
		result = prime * result + data;
		result = prime * result + ((viewport == null)? 0 : viewport.hashCode());
		data = Float.floatToIntBits(scale);
		result = prime * result + (int) data;
		data = winRoundTop;
		result = prime * result + (int) data;
		data = winRoundLeft;
		result = prime * result + (int) data;
		result = prime * result + ((screenRect == null)? 0 : screenRect.hashCode());
		return result;
	}
}
