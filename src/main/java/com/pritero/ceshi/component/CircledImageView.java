/*
 * Shows an image cropped to a circle, and sizes itself so the height follows the image's aspect
 * ratio at the given width. Each setImage* override clears the circled flag. The next onDraw then
 * crops a bitmap-backed drawable and marks it done, so each new image is cropped once.
 */
package com.pritero.ceshi.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CircledImageView extends ImageView {

	/**
	 * True once the current image has been cropped or found uncroppable.
	 */
	public boolean circled;

	public CircledImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircledImageView(Context context) {
		super(context);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		this.circled = false;
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageResource(int resId) {
		this.circled = false;
		super.setImageResource(resId);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		this.circled = false;
		super.setImageDrawable(drawable);
	}

	/**
	 * Height is derived from the measured width and the drawable's intrinsic shape: width 300 with
	 * a 200x100 drawable gives 300*100/200 = 150. Without a drawable, or with no positive
	 * intrinsic width, normal measuring applies.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int dIntrinsicWidth = d.getIntrinsicWidth();
			if (dIntrinsicWidth > 0) {
				int dIntrinsicHeight = d.getIntrinsicHeight();
				int height = width
						* dIntrinsicHeight
						/ dIntrinsicWidth;
				setMeasuredDimension(width, height);
			} else{
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawables without a public getBitmap method, or whose call fails, are left as they are.
		// They are still marked circled, so the reflection is not retried on every frame.
		if(!this.circled && getDrawable()!=null){
			Drawable d = getDrawable();
			try {
				Method m = d.getClass().getMethod("getBitmap");
				try {
					Bitmap b = (Bitmap) m.invoke(d);
					this.setImageBitmap(circleBitmap(b));
				} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException e) {
			}
			// Must come after setImageBitmap, because that override resets the flag to false.
			this.circled = true;
		}
		super.onDraw(canvas);
	}

	public static Bitmap circleBitmap(Bitmap bitmap) {											// 该函数用于裁成圆形
	    int width = bitmap.getWidth();															// 获取传过来的bitmap的宽
	    int height = bitmap.getHeight();														// 获取传过来的bitmap的高
	    int s = Math.min(width, height);														// 获取到传进来的bitmap的宽和高中最小的值
	    Bitmap output = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);					// 创建一个Bitmap对象output 用于保存从bitmap中提取的 圆形图片
	    Canvas canvas = new Canvas(output);														// 创建 一个画布canvas
	    // CLAMP shading anchors the source at the top-left, so for a 200x100 bitmap the 100x100
	    // circle covers the left square of the image.
	    final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	    final Paint paint = new Paint();														// 创建画笔
	    RectF rectF = new RectF(0, 0, s, s);													// 建立一个 RectF 对象，用于获取画布上指定区域的坐标
	    paint.setAntiAlias(true);																// 设置 paint 为抗锯齿
	    paint.setShader(shader);																// 设置 paint的Shader(着色器)
	    canvas.drawRoundRect(rectF, s / 2, s / 2, paint);										// 该函数用来绘制圆角矩形
	    
	    return output;																			// 返回裁减后的bitmap 用于显示
	}

}
