/*
 * Shows a confirm dialog with a title, a message, an optional image, two buttons and a privacy
 * link. Callers set it up through chained setters that only store values, then call show(). On the
 * first display, Dialog runs onCreate, which inflates the layout, looks up the views and wires the
 * clicks; only then does show() copy the stored values into the views. Each click goes to the
 * single OnClickBottomListener if one is set, and the dialog never dismisses itself, so the
 * listener decides what happens next.
 */
package com.zalbera.blindlibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NotificationDialog extends Dialog {

	private TextView titleTv;
	private TextView messageTv;
	private ImageView imageIv;
	private TextView positiveBn;
	private TextView privacy;
	private TextView negtiveBn;
	private View columnLineView;
	public OnClickBottomListener onClickBottomListener;

	private String message;
	private String title;
	private String positive;
	private String negtive;
	private int imageResId = -1;
	private boolean isSingle = false;

	public NotificationDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_layout_dialog);

		// Touches outside the window are ignored, but the back key can still cancel the dialog
		// because setCancelable is left at its default.
		setCanceledOnTouchOutside(false);

		initView();
		initEvent();
	}

	private void initEvent() {
		positiveBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickBottomListener != null) {
					onClickBottomListener.onPositiveClick();
				}
			}
		});
		negtiveBn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickBottomListener != null) {
					onClickBottomListener.onNegtiveClick();
				}
			}
		});
		privacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onClickBottomListener != null) {
					onClickBottomListener.onPrivacyClick();
				}
			}
		});

	}

	/**
	 * Runs on every show(), so values set while the dialog is hidden take effect at the next show,
	 * while setters called during display do not redraw it.
	 */
	private void refreshView() {
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		} else {
			titleTv.setVisibility(View.GONE);
		}

		// An empty or null message leaves messageTv with whatever text it already had rather than
		// hiding it.
		if (!TextUtils.isEmpty(message)) {
			messageTv.setText(message);

		}

		if (!TextUtils.isEmpty(positive)) {
			positiveBn.setText(positive);
		} else {
			positiveBn.setText("确定");
		}

		if (!TextUtils.isEmpty(negtive)) {
			negtiveBn.setText(negtive);
		} else {
			negtiveBn.setText("取消");
		}

		// -1 means no image: the field starts at -1, so the image stays hidden until setImageResId
		// supplies another id.
		if (imageResId != -1) {
			imageIv.setImageResource(imageResId);
			imageIv.setVisibility(View.VISIBLE);
		} else {
			imageIv.setVisibility(View.GONE);
		}

		// Single-button mode hides the negative button and the divider beside it and leaves the
		// positive button alone.
		if (isSingle) {
			columnLineView.setVisibility(View.GONE);
			negtiveBn.setVisibility(View.GONE);
		} else {
			negtiveBn.setVisibility(View.VISIBLE);
			columnLineView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void show() {
		super.show();
		// This call must come after super.show(), because the first show runs onCreate and the
		// view fields are null until then.
		refreshView();
	}

	private void initView() {
		titleTv = findViewById(R.id.title);
		messageTv = findViewById(R.id.message);
		imageIv = findViewById(R.id.image);
		columnLineView = findViewById(R.id.column_line);
		negtiveBn = findViewById(R.id.tv_left);
		positiveBn = findViewById(R.id.tv_right);
		privacy = findViewById(R.id.tv_html);
	}

	public NotificationDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public NotificationDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public NotificationDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getPositive() {
		return positive;
	}

	public NotificationDialog setPositive(String positive) {
		this.positive = positive;
		return this;
	}

	public String getNegtive() {
		return negtive;
	}

	public NotificationDialog setNegtive(String negtive) {
		this.negtive = negtive;
		return this;
	}

	public int getImageResId() {
		return imageResId;
	}

	public boolean isSingle() {
		return isSingle;
	}

	public NotificationDialog setSingle(boolean single) {
		isSingle = single;
		return this;
	}

	public NotificationDialog setImageResId(int imageResId) {
		this.imageResId = imageResId;
		return this;
	}

	public interface OnClickBottomListener {
		void onPositiveClick();

		void onNegtiveClick();

		void onPrivacyClick();
	}


}
