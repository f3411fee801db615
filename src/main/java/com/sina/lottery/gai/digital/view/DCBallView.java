/*
 * Draws a wrapped grid of circles, red balls first and then blue balls, each with its text
 * centered inside. Contents come from XML attributes or the setters, each of which requests a new
 * layout and redraw. onMeasure derives balls per row, row count and leftRow, the row where blue
 * balls start, from the width and radius; onDraw reuses those fields and the Paint that onMeasure
 * creates, so drawing relies on a prior measure pass. leftRightDivider shifts every blue ball on
 * row leftRow to the right.
 */
package com.sina.lottery.gai.digital.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.velnolio.utils.AppLogger;
import com.sina.lottery.gai.R;

import java.util.List;

/*
 * 包含多个球的容器控件
 */
public class DCBallView extends View {
	private float ballRadius = 16; // 球半径
	private Object[] redBalls = new Object[0]; // 容器中红球内容
	private Object[] blueBalls = new Object[0]; // 容器中蓝球内容
	private float ballSpacing = 0; // 球间距
	private float rowSpacing = 0; // 球行间距
	/**
	 * These three defaults are replaced on each measure pass that finds any balls.
	 */
	private int totalBallCount = 2; // 总球数
	private int ballsPerRow = 1; // 每行球数
	private int rowCount = 1;
	private Paint paint;

	/**
	 * Field initializers run after super(context), so getResources() already has a context here.
	 */
	private int redColor = getResources().getColor(R.color.color_digital_red_ball);
	private int blueColor = getResources().getColor(R.color.color_digital_blue_ball);

	private float textSize = 14; // 球内文字大小
	private int textColor = Color.WHITE; // 球内文字颜色

	public DCBallView(Context context) {
		super(context);
	}

	public DCBallView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// The case numbers are indices into the DCBallView styleable array, so reordering its
		// attribute declaration changes which field each attribute sets; the fallback dimensions
		// are raw pixels.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DCBallView);
		int count = ta.getIndexCount();
		for (int i = 0; i < count; i++) {
			final int type = ta.getIndex(i);
			switch (type) {
				case 0:
					ballSpacing = ta.getDimension(type, 8);
					break;
				case 1:
					// A string attribute yields a single-ball array holding that one text.
					redBalls = new String[] {
							ta.getString(type)
					};
					break;
				case 2:
					redColor = ta.getColor(type, getResources().getColor(R.color.color_digital_red_ball));
					break;
				case 3:
					ballRadius = ta.getDimension(type, 16);
					break;
				case 4:
					blueBalls = new String[] {
							ta.getString(type)
					};
					break;
				case 5:
					blueColor = ta.getColor(type, getResources().getColor(R.color.color_digital_blue_ball));
					break;
				case 6:
					textColor = ta.getColor(type, Color.WHITE);
					break;
				case 7:
					textSize = ta.getDimension(type, 16);
					break;
				case 8:
					rowSpacing = ta.getDimension(type, 10);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * This constructor ignores attrs, so only the field defaults apply.
	 */
	public DCBallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public void setRedAndBlueBalls(List<String> redBallLst, List<String> blueBallLst) {
		if (redBallLst != null) {
			// toArray gives an Object[], and onDraw casts each item to String, so elements must be
			// strings; a null list leaves that color's contents unchanged.
			redBalls = redBallLst.toArray();
		}

		if (blueBallLst != null) {
			blueBalls = blueBallLst.toArray();
		}

		requestLayout();
		invalidate();
	}

	/*
	 * 设置球容器中所有球内容
	 */
	public void setBalls(List<String> lstBalls) {
		// Only red contents are replaced; blue balls stay as they were.
		if (lstBalls != null) {
			redBalls = lstBalls.toArray();
		}
		requestLayout();
		invalidate();
	}

	/*
	 * 设置球容器中所有球内容
	 */
	public void setBalls(Object[] balls) {
		if (balls != null) {
			this.redBalls = balls;
		}
		requestLayout();
		invalidate();
	}

	private int leftRightDivider = 0; // 红球与蓝球之间的额外间隔

	public void setLeftRightDivider(int leftRightDivider) {
		this.leftRightDivider = leftRightDivider;
		requestLayout();
		invalidate();
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		//不限宽度时,宽度取所有球排成一行所需宽度加内边距;AT_MOST 时取可用宽度
		if (widthMode == MeasureSpec.UNSPECIFIED) {
			// For example 3 red and 2 blue with radius 16, spacing 8 and no divider need 5*32 +
			// 4*8 = 192 pixels plus padding.
			int balls = redBalls.length + blueBalls.length;
			widthSize = getPaddingLeft() + (int) Math.ceil(balls * ballRadius * 2
					+ Math.max(balls - 1, 0) * ballSpacing + leftRightDivider) + getPaddingRight();
		}

		totalBallCount = redBalls.length + blueBalls.length;


		// n balls span n*2r + (n-1)*s, so n = (width - divider + s) / (s + 2r), floored; width
		// 200, r 16, s 8 and no divider give 208/40 = 5 per row.
		if (totalBallCount != 0) {
			//根据view宽度和球大小关系计算出每行球数
			ballsPerRow = (int) ((widthSize - leftRightDivider + ballSpacing) / (ballSpacing + (ballRadius * 2)));

			if (ballsPerRow != 0) {
				//根据球数和每行球数计算出行数
				rowCount = totalBallCount / ballsPerRow;
				// Ceiling division: 7 balls at 5 per row give 1 full row plus a remainder of 2, so
				// 2 rows.
				if (totalBallCount % ballsPerRow > 0) {
					rowCount++;
				}

				// Integer division gives the row holding the first blue ball; 3 red at 5 per row
				// give row 0, 5 red give row 1.
				leftRow = redBalls.length / ballsPerRow;
			}

			// Two rows with r 16 and row spacing 10 give 64 + 10 = 74 pixels; padding is not
			// added.
			heightSize = (int) ((ballRadius * rowCount * 2) + (rowCount - 1) * rowSpacing);

		} else {
			// With no balls, a non-exact height falls back to the padding plus the view's current
			// height.
			if (heightMode != MeasureSpec.EXACTLY) {
				heightSize = getPaddingTop() + getHeight() + getPaddingBottom();
			}
		}
		setMeasuredDimension(widthSize, heightSize);
		// A fresh Paint is made on every measure, and onDraw uses it.
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
	}

	//左侧特殊布局时,特殊点进入行数
	private int leftRow = 1;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		AppLogger.d("csy", "leftRow: " + leftRow);
		// ballIndex runs through red then blue across all rows; item, left and right persist
		// between iterations.
		int ballIndex = 0;
		Object item = "--";
		float left = 0;
		float right = 0;
		for (int j = 0; j < rowCount; j++) {
			// The inner loop also stops at totalBallCount, so the last row may be partial.
			for (int i = 0; i < ballsPerRow && ballIndex < totalBallCount; i++, ballIndex++) {
				float cx;

				//为蓝球安排颜色,确定坐标
				if (redBalls != null && ballIndex >= redBalls.length) {
					// An index at or past the red count is a blue ball; with i 2, s 8 and r 16 the
					// center x is 16 + 80 = 96, plus leftRightDivider on row leftRow.
					paint.setColor(blueColor);
					if (j == leftRow) {
						cx = i * ballSpacing + ((2 * i + 1) * ballRadius) + leftRightDivider;
					} else {
						cx = i * ballSpacing + ((2 * i + 1) * ballRadius);
					}
				} else {
					paint.setColor(redColor);
					cx = i * ballSpacing + ((2 * i + 1) * ballRadius);
				}
				// With j 1, r 16 and row spacing 10, the center y is 10 + 48 = 58.
				float cy = j * rowSpacing + (2 * j + 1) * ballRadius;

				canvas.drawCircle(cx, cy, ballRadius, paint);
				paint.setColor(textColor);
				paint.setTextSize(textSize);
				paint.setTextAlign(Paint.Align.CENTER);

				// left and right bound the text box and shift with the divider exactly as the
				// circle does, so the text stays centered in its ball.
				if (redBalls != null && ballIndex < redBalls.length && redBalls.length > 0) {
					item = redBalls[ballIndex];
					left = i * 2 * ballRadius + i * ballSpacing;
					right = i * ballSpacing + 2 * (i + 1) * ballRadius;
				} else if (blueBalls != null && blueBalls.length > 0) {
					item = blueBalls[ballIndex - redBalls.length];
					if (j == leftRow) {
						left = i * 2 * ballRadius + i * ballSpacing + leftRightDivider;
						right = i * ballSpacing + 2 * (i + 1) * ballRadius + leftRightDivider;
					} else {
						left = i * 2 * ballRadius + i * ballSpacing;
						right = i * ballSpacing + 2 * (i + 1) * ballRadius;
					}
				}

				float top = j * rowSpacing + 2 * j * ballRadius;
				float bottom = j * rowSpacing + 2 * (j + 1) * ballRadius;

				Rect bounds = new Rect((int) left, (int) top, (int) right, (int) bottom);

				Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
				// Subtracting the font's top and bottom from the box's top and bottom and halving
				// puts the text's vertical midpoint at the box center.
				int baseline = (bounds.bottom + bounds.top - fmi.bottom - fmi.top) / 2;
				// Each item must be a String or this cast throws ClassCastException.
				canvas.drawText((String) item, bounds.centerX(), baseline, paint);
			}
		}
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The view has no children, so layout only defers to View.
		super.onLayout(changed, left, top, right, bottom);
	}
}
