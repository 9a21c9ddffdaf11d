package com.alrevel.topdesconto.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.alrevel.topdesconto.R;

/**
 * Round progress view. Progress is held in degrees (0–360) and drawn as an arc over a rim, with an
 * inner filled circle and centered text lines.
 */
public class ProgressWheel extends View {
	//Sizes (with defaults)
	private int outerRadius = 100;
	private int circleRadius = 80;
	private int barLength = 60;
	private int barWidth = 20;
	private int rimWidth = 20;
	private int textSize = 20;
	private int paddingTop = 5;
	private int paddingBottom = 5;
	private int paddingLeft = 5;
	private int paddingRight = 5;

	//Colors (with defaults)
	private int barColor = 0xAA000000;
	private int circleColor = 0x00000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;

	//Paints
	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	//Rectangles
	private RectF rimBounds = new RectF();
	private RectF barBounds = new RectF();

	//Animation
	//The number of milliseconds to wait inbetween each draw
	private int spinSpeed = 2;
	//The number of milliseconds to wait inbetween each spin in case bar is
	//  set to spin automatically. If it's zero it will be ignored
	private int delayMillis = 0;
	/**
	 * SpinHandler redraws and advances the wheel. It uses message what 0, which stopSpinning
	 * removes.
	 */
	private Handler spinHandler = new SpinHandler(this);
	//The last known rotation position of the bar
	public int progress = 0;
	//Check if the wheel is currently spinning
	public boolean spinning = false;

	//Other
	private String text = "";
	private String[] textLines = {};

	//give the SpinHandler read access to these vars
	public static int readSpinSpeed(ProgressWheel pw) {
		return pw.spinSpeed;
	}
	public static int readDelayMillis(ProgressWheel pw) {
		return pw.delayMillis;
	}
	public static Handler readSpinHandler(ProgressWheel pw) {
		return pw.spinHandler;
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		//Check the attrs to see if anything was given to us
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);

		//Sizes (with defaults provided in the theme)
		barWidth = (int) a.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
		rimWidth = (int) a.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
		// Read as a dimension, so a value with units is converted to pixels before being used as a
		// plain number.
		spinSpeed = (int) a.getDimension(R.styleable.ProgressWheel_spinSpeed, spinSpeed);
		delayMillis = a.getInteger(R.styleable.ProgressWheel_delayMillis, delayMillis);
		// Negative delays are clamped to 0, which means no pause between spins.
		if (delayMillis < 0) {
			delayMillis = 0;
		}
		//Color (with defaults provided in the theme)
		barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);

		barLength = (int) a.getDimension(R.styleable.ProgressWheel_barLength, barLength);

		textSize = (int) a.getDimension(R.styleable.ProgressWheel_textSize, textSize);
		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);
		if (a.hasValue(R.styleable.ProgressWheel_text)) {
			setText(a.getString(R.styleable.ProgressWheel_text));
		}

		rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
		circleColor = a.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
		a.recycle();
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onAttachedToWindow()
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		//Get the padding of the border background
		paddingTop = super.getPaddingTop();
		paddingBottom = super.getPaddingBottom();
		paddingLeft = super.getPaddingLeft();
		paddingRight = super.getPaddingRight();

		//Set up the paints for the bar
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		//Set up the paints for the rim
		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		//Set up the circle color
		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Style.FILL);

		//Init the text paint
		textPaint.setColor(textColor);
		textPaint.setStyle(Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);

		//Set up the oval rectangle
		rimBounds = new RectF(paddingLeft,
				paddingTop,
				this.getLayoutParams().width - paddingRight,
				this.getLayoutParams().height - paddingBottom);

		//Init the rect of the inner progress oval
		barBounds = new RectF(paddingLeft + barWidth,
				paddingTop + barWidth,
				this.getLayoutParams().width - paddingRight - barWidth,
				this.getLayoutParams().height - paddingBottom - barWidth);

		//Calculate the radius of bar and the inner circle
		outerRadius = (this.getLayoutParams().width - paddingRight - barWidth)/2;
		circleRadius = outerRadius - barWidth + 1;

		//Redraw
		invalidate();
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//Draw the rim
		canvas.drawArc(barBounds, 360, 360, false, rimPaint);

		//Draw the progress (or spin) arc
		if(spinning) {
			canvas.drawArc(barBounds, progress-90, barLength, false, barPaint);
		} else {
			canvas.drawArc(barBounds, -90, progress, false, barPaint);
		}

		//Draw the inner circle with the set color
		canvas.drawCircle((barBounds.width()/2) + (float)rimWidth + (float)paddingLeft,
				(barBounds.height()/2) + (float)rimWidth + (float)paddingTop,
				circleRadius,
				circlePaint);

		//Draw the lines of text (if any)
		int index = 0;
		// Lines are spaced by textSize and centered as a block. Example: 3 lines, textSize 20
		// gives offsets -20, 0 and +20 around the middle.
		for(String textLine:textLines) {
			float textWidth = textPaint.measureText(textLine);
			canvas.drawText(textLine,
					(this.getWidth()/2) - (textWidth/2),//Center the text horizontally
					(this.getHeight()/2) + (textSize*index) - ((textLines.length-1) * (textSize/2)),//Center vertically
					textPaint);
			index++;
		}
	}

	/*
	 * Reset to 0
	 */
	public void resetCount() {
		progress = 0;
		this.setText("0%");
		this.invalidate();
	}

	/*
	 * Stop spinning immediately
	 */
	public void stopSpinning() {
		spinning = false;
		progress = 0;
		// Drops queued spin messages so no further redraw advances the wheel.
		spinHandler.removeMessages(0);
	}

	/*
	 * Animate the spinner
	 */
	public void spin() {
		spinning = true;
		spinHandler.sendEmptyMessage(0);
	}

	/*
	 * Increment the progress by one
	 */
	public void incrementProgress() {
		spinning = false;
		progress++;
		// Example: progress 90 gives round(90/360*100) = 25%.
		this.setText(String.valueOf(Math.round(((float)progress/360.0f)*100.0f)) + "%");
		spinHandler.sendEmptyMessage(0);
	}

	/*
	 * Set the progress to a specific value
	 */
	public void setProgress(int i) {
		spinning = false;
		progress = i;
		spinHandler.sendEmptyMessage(0);
	}

	public void setText(String text) {
		this.text = text;
		// Each "\n" starts a new drawn line. Text without one draws as a single line.
		this.textLines = this.text.split("\n");
	}

	public int getCircleRadius() {
		return circleRadius;
	}

	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}

	public int getBarLength() {
		return barLength;
	}

	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}

	public int getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}

	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	public void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return paddingRight;
	}

	public void setPaddingRight(int paddingRight) {
		this.paddingRight = paddingRight;
	}

	public int getBarColor() {
		return barColor;
	}

	/**
	 * Only stored. The paint picks it up at the next onAttachedToWindow.
	 */
	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public int getRimColor() {
		return rimColor;
	}

	public void setRimColor(int rimColor) {
		this.rimColor = rimColor;
	}

	public Shader getRimShader() {
		return rimPaint.getShader();
	}

	public void setRimShader(Shader shader) {
		// Applied to the paint directly, so it shows on the next draw.
		this.rimPaint.setShader(shader);
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getSpinSpeed() {
		return spinSpeed;
	}

	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	public int getRimWidth() {
		return rimWidth;
	}

	public void setRimWidth(int rimWidth) {
		this.rimWidth = rimWidth;
	}

	public int getDelayMillis() {
		return delayMillis;
	}

	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}
}
