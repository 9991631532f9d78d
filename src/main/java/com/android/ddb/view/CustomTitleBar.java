/*
 * A title bar view with a left area, a centre title and a right area; the left and right areas
 * each hold an image and a text. init inflates the layout into this view, applies a default
 * background, reads the XML attributes, attaches a back action to the left area and fixes the text
 * colours. The setters switch visibility so that, on each side, showing the image hides the text
 * and the reverse, except for setRightImageAndText, which shows both. The left-area click casts
 * the context to Activity, so the bar must be created with an Activity context.
 */
package com.android.ddb.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ddb.R;

public class CustomTitleBar extends RelativeLayout {
    protected TextView titleView;
    protected RelativeLayout titleLayout;
    protected FrameLayout leftLayout;
    protected TextView leftText;
    protected FrameLayout rightLayout;
    protected TextView rightText;
    protected ImageView leftImage;
    protected ImageView rightImage;
    protected LinearLayout mlayout_right_two;
    protected LinearLayout mleft_two_layout;

    /**
     * Passes null attrs, so parseStyle reads no attributes and only the defaults from init apply.
     */
    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * defStyle is not passed on; this constructor behaves like the two-argument one.
     */
    public CustomTitleBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){

        // Inflating with this as root puts the layout's children straight into this
        // RelativeLayout. Every id looked up below must exist in that layout, or the field is null
        // and later calls fail.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_title_bar, this);
        leftLayout = findViewById(R.id.left_layout);
        leftImage = findViewById(R.id.left_image);
        leftText = findViewById(R.id.left_text);

        rightLayout = findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);
        rightText = findViewById(R.id.right_text);

        titleView = findViewById(R.id.custom_title);
        titleLayout = findViewById(R.id.root);

        mlayout_right_two=findViewById(R.id.layout_right_two);
        mleft_two_layout=findViewById(R.id.left_two_layout);

        /*--------------------------初始化默认值--------------------------*/
        // The colorPrimary fill goes on titleLayout before parseStyle, so a background taken from
        // the attributes replaces it.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // Runs after the default background, so a title_background attribute wins.
        parseStyle(context, attrs);

        // Back action on the left area; a non-Activity context makes the cast throw on click.
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).onBackPressed();
            }
        });

        // These colours are set after parseStyle and apply to every bar; setRightTextColor can
        // change the right one afterwards.
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.bar_title_color));
        leftText.setTextColor(ContextCompat.getColor(getContext(), R.color.deep_grey));
        rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled once reading is done, which happens at the end of
            // this block.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
            // 标题
            String title = ta.getString(R.styleable.CustomTitleBar_title_text);
            // If title_text is absent, title is null and the title shows empty.
            titleView.setText(title);

            // 设置标题最大宽度
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
           // Multiplying before dividing keeps precision in integer math: a width of 1001 gives
           // 2002 / 3 = 667, whereas 1001 / 3 * 2 would give 666.
           int maxWidth =  wm.getDefaultDisplay().getWidth() * 2 / 3;
            titleView.setMaxWidth(maxWidth);
            // 左边图片
            Drawable leftDrawable = ta.getDrawable(R.styleable.CustomTitleBar_left_image);
            // Only applied when the attribute is set, so the layout's own left image stays
            // otherwise.
            if (leftDrawable != null) {
                setLeftImageDrawable(leftDrawable);
            }
            // 右边图片
            int rightImageRes = ta.getResourceId(R.styleable.CustomTitleBar_right_image, 0);
            // getResourceId returns the default 0 when right_image is not given, so 0 means no
            // right icon.
            if (rightImageRes != 0) {
                setRightImageResource(rightImageRes);
            }
            // 背景
            Drawable background = ta.getDrawable(R.styleable.CustomTitleBar_title_background);
            if (background != null) {
                // Goes onto titleLayout, matching the overridden setBackgroundColor, not onto this
                // view.
                titleLayout.setBackgroundDrawable(background);
            }
            ta.recycle();//TypeArray用完一定要recycler
        }
    }

    /**
     * Image and text on the left are exclusive: showing the image hides leftText and makes the
     * left area visible.
     */
    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
        setLeftLayoutVisibility(View.VISIBLE);
    }

    public void setLeftImageDrawable(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
        setLeftLayoutVisibility(View.VISIBLE);
    }
    /** 设置rightText是否可以点击*/
    public void setRightTextClick(boolean enable){
        rightText.setClickable(enable);
    }
    /** 设置rightLayout是否可以点击*/
    public void setRightLayoutClick(boolean enable){
        rightLayout.setClickable(enable);
    }


    /**
     * 设置右边图片和文字
     *
     * @param imageurl
     * @param text
     * @param eable rightLayout是否可以点击
     */
    public void setRightImageAndText(String imageurl, String text,boolean eable) {
            // Shows both the right image and the text. The children are made non-clickable so a
            // tap falls through to rightLayout, whose clickability comes from eable.
            rightLayout.setVisibility(VISIBLE);
            rightImage.setVisibility(VISIBLE);
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);
            rightLayout.setClickable(eable);
            rightText.setClickable(false);
            rightImage.setClickable(false);

    }

    /**
     * 显示左边布局，隐藏左边第二个布局
     *
     * @param imageurl
     * @param text
     */
    public void setLeftImageAndText(String imageurl, String text,boolean enable) {
        // Shows the main left area and hides the second left layout.
        leftLayout.setVisibility(VISIBLE);
        mleft_two_layout.setVisibility(GONE);

    }


    public void setRightTextColor(int color){
        rightText.setTextColor(color);
    }

    public void setRightImageResource(int  resId)
    {
        // Unlike setRightImageAndText, this also shows mlayout_right_two and hides the right text,
        // leaving only the icon.
        rightLayout.setVisibility(VISIBLE);
        mlayout_right_two.setVisibility(VISIBLE);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        // 设置图标
        rightImage.setImageResource(resId);
    }

    public void setLeftLayoutVisibility(int visibility){
        leftLayout.setVisibility(visibility);
    }

    public void setRightLayoutVisibility(int visibility){
        rightLayout.setVisibility(visibility);
    }

    public TextView getTitle() {
        return titleView;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Redirected to the inner titleLayout. init calls this only after titleLayout is found,
        // which that order requires.
        titleLayout.setBackgroundColor(color);
    }


    /**
     * Text-only mode for the right side: the image is hidden and both containers are shown.
     */
    public void setRightText(CharSequence text) {
        mlayout_right_two.setVisibility(VISIBLE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
        rightImage.setVisibility(GONE);
        setRightLayoutVisibility(View.VISIBLE);
    }
    /**
     * 设置rightLayout点击事件
     */
    public void setRightLayoutclick(OnClickListener click){
        rightLayout.setOnClickListener(click);
    }
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public void setTitleDrawableRight(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        setTitleDrawableRight(drawable);
    }

    public void setTitleDrawableRight(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // intrinsic size here; a null drawable clears the right slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // getCompoundDrawables returns left, top, right, bottom, so slots 0, 1 and 3 are kept and
        // only the right one is replaced.
        titleView.setCompoundDrawables(
                titleView.getCompoundDrawables()[0],
                titleView.getCompoundDrawables()[1],
                drawable,
                titleView.getCompoundDrawables()[3]);
    }

    public void setTitleDrawablePadding(int pad) {
        titleView.setCompoundDrawablePadding(pad);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * The getters return the live views, so changes made through them bypass the visibility rules
     * of the setters above.
     */
    public FrameLayout getRightLayout() {
        return rightLayout;
    }

    public FrameLayout getLeftLayout() {
        return leftLayout;
    }

    public TextView getLeftTextview() {
        return leftText;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public LinearLayout getLeftTwoLayout() {
        return mleft_two_layout;
    }

    public TextView getRightTextview() {
        return rightText;
    }

}
