/*
 * Draws a horizontal progress bar as a gradient line with a rounded label showing the whole-number
 * percentage. Styled attributes read in the constructor set the text, line and colour values.
 * onMeasure stores the padded content width in progressBarWidth, which onDraw needs, so a measure
 * pass must come before drawing. onDraw lays out the filled line, the grey remainder and the label
 * within that width, pinning the label to the right edge once it would overflow.
 */
package com.zalbera.blindlibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.zalbera.blindlibrary.R;

public class ProgressWithNum extends ProgressBar {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 默认字体大小
     */
    private static final int DEFAULT_TEXT_SIZE = 15;
    /**
     * 默认字体颜色
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    /**
     * 默认线宽度
     */
    private static final int DEFAULT_LINE_HEIGHT = 10;
    /**
     * Gradient start and end of the filled part, and the colour of the unfilled remainder, used
     * when the matching styled attribute is absent.
     */
    private static final int DEFAULT_LINE_START_COLOR = 0XFF95DEE1;
    private static final int DEFAULT_LINE_END_COLOR = 0XFF1AA0E5;
    private static final int DEFAULT_BG_LINE_COLOR = 0XFFD3D6DA;
    /**
     * 默认字体是否可见
     */
    protected static final int DEFAULT_TEXT_VISIBLE = 0;
    /**
     * 字体大小
     */
    protected int textSize = DEFAULT_TEXT_SIZE;
    /**
     * 字体颜色
     */
    protected int textColor = DEFAULT_TEXT_COLOR;
    /**
     * 线宽度
     */
    protected int lineHeight = DEFAULT_LINE_HEIGHT;
    /**
     * 线颜色开始颜色
     */
    protected int lineStartColor = DEFAULT_LINE_START_COLOR;
    /**
     * 线颜色结束颜色
     */
    protected int lineEndColor = DEFAULT_LINE_END_COLOR;
    /**
     * 线背景颜色
     */
    protected int bgLineColor = DEFAULT_BG_LINE_COLOR;
    /**
     * 字体是否可见
     */
    protected int textVisible = DEFAULT_TEXT_VISIBLE;
    /**
     * 字体是否可见
     */
    protected boolean mTextVisible = true;


    /**
     * 字体画笔
     */
    private Paint mPaint = new Paint();
    /**
     * 总宽度
     */
    private int progressBarWidth = 0;

    public ProgressWithNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWithNum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setHorizontalScrollBarEnabled(true);
        // 获取自定义属性
        obtainStyledAttributes(attrs);

        // Attributes are read before the paint is set up, so the paint takes the XML text size and
        // colour rather than the field defaults.
        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
    }

    private void obtainStyledAttributes(AttributeSet attrs) {
        // getDimension returns pixels when an attribute is given; when it is missing, the default
        // is used as a raw pixel value, e.g. 15px text. The TypedArray is recycled once all values
        // are read.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressWithNum);
        textSize = (int) array.getDimension(R.styleable.ProgressWithNum_pwn_textSize, DEFAULT_TEXT_SIZE);
        textColor = array.getColor(R.styleable.ProgressWithNum_pwn_textColor, DEFAULT_TEXT_COLOR);
        if (textVisible == 1) {
            mTextVisible = false;
        }
        lineHeight = (int) array.getDimension(R.styleable.ProgressWithNum_pwn_lineHeight, DEFAULT_LINE_HEIGHT);
        lineStartColor = array.getColor(R.styleable.ProgressWithNum_pwn_lineStartColor, DEFAULT_LINE_START_COLOR);
        lineEndColor = array.getColor(R.styleable.ProgressWithNum_pwn_lineEndColor, DEFAULT_LINE_END_COLOR);
        bgLineColor = array.getColor(R.styleable.ProgressWithNum_pwn_bgLineColor, DEFAULT_BG_LINE_COLOR);
        array.recycle();
    }

    /**
     * 测量控件的高度和宽度
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModule = MeasureSpec.getMode(widthMeasureSpec);
        int heightModule = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 精确值
        if (widthModule != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + width + getPaddingRight();
        }
        // 精确值
        if (heightModule != MeasureSpec.EXACTLY) {
            // When the height is not exact, the content needs the taller of the line and the text
            // (descent minus ascent), plus vertical padding; under AT_MOST that is capped by the
            // offered size, otherwise the offered size is kept.
            float textHeight = mPaint.descent() - mPaint.ascent();
            int result = getPaddingBottom() + getPaddingTop() + (int) Math.max(lineHeight, textHeight);
            // wrap_content
            if (heightModule == MeasureSpec.AT_MOST) {
                height = Math.min(height, result);
            }
        }
        // Inner width that onDraw uses as the bar's right end, in coordinates already shifted by
        // the left padding.
        progressBarWidth = width - getPaddingLeft() - getPaddingRight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 声明保存一个坐标系统
        canvas.save();
        // The origin moves to the left padding and the vertical centre, so every line is drawn at
        // y = 0 and the label is centred on it.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        // 左边可以显示的进度百分比
        float progressLeftWith = getProgress() * 1.0f / getMax();
        String text = ((int) (progressLeftWith * 100)) + "%";
        float textWidth = mPaint.measureText(text);
        // Half of ascent plus descent, negative for normal fonts; drawing text at -textHeight puts
        // the middle of the glyphs on the line.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;
        // 绘制进度
        // 是否要绘制剩余部分的线
        boolean showSurplusLine = false;
        // 左侧可以显示的进度
        if (progressLeftWith * progressBarWidth + textWidth / 2 >= progressBarWidth) {
            progressLeftWith = progressBarWidth - textWidth;
        } else {
            progressLeftWith = progressLeftWith * progressBarWidth;
            showSurplusLine = true;
        }
        // 如果显示左侧的线
        if (progressLeftWith > 0) {
            // 设置渐变
            int[] mColors = new int[]{lineStartColor, lineEndColor};
            // The previous shader is put back after the fill so the grey line and the label are
            // painted in flat colours.
            Shader oShader = mPaint.getShader();
            Shader shader = new LinearGradient(0, 0, progressLeftWith, 0, mColors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(shader);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeWidth(lineHeight);
            canvas.drawLine(0, 0, progressLeftWith, 0, mPaint);
            mPaint.setShader(oShader);
        }
        // 绘制剩余部分线
        if (showSurplusLine) {
            float surplusLeft = progressLeftWith + textWidth;
            mPaint.setColor(bgLineColor);
            mPaint.setStrokeWidth(lineHeight);
            canvas.drawLine(surplusLeft, 0, progressBarWidth, 0, mPaint);
        }

        // After clamping, the fill plus the label width equals progressBarWidth, so the extra 8dp
        // makes this branch pin the label to the right edge. The box is the text width plus 8dp
        // wide and reaches 3dp beyond the text above and below, with the text inset 4dp.
        if (progressLeftWith + textWidth + Utils.dp2px(mContext,8) > progressBarWidth && mTextVisible) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_progress_text_bg_blue_round_stroke);
            drawable.setBounds(progressBarWidth - (int) (Utils.dp2px(mContext, 8) + textWidth), (int) textHeight - Utils.dp2px(mContext, 3), progressBarWidth, -(int) textHeight + Utils.dp2px(mContext, 3));
            drawable.draw(canvas);
            mPaint.setColor(textColor);
            mPaint.setAntiAlias(true);
            canvas.drawText(text, progressBarWidth - textWidth - Utils.dp2px(mContext, 4), -(textHeight), mPaint);
        } else if (mTextVisible) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_progress_text_bg_blue_round_stroke);
            drawable.setBounds((int) (progressLeftWith), (int) textHeight - Utils.dp2px(mContext, 3), (int) (progressLeftWith + textWidth) + Utils.dp2px(mContext, 8), -(int) textHeight + Utils.dp2px(mContext, 3));
            drawable.draw(canvas);
            mPaint.setColor(textColor);
            mPaint.setAntiAlias(true);
            canvas.drawText(text, progressLeftWith + Utils.dp2px(mContext, 4), -(textHeight), mPaint);
        }
        canvas.restore();
    }
}
