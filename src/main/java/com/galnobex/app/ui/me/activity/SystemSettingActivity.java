/*
 * Shows a status row for several device permissions and settings, and lets the user act on each
 * row. Row clicks reach onClick through the ButterKnife binding. The location, camera, microphone
 * and storage rows request permissions via XXPermissions. The notification, background and lock
 * rows hand off to NotifyUtils or JumpSettingUtils, and the window row posts an OpenWindowEvent on
 * EventBus. refreshStatus writes the current permission checks into the labels on every resume and
 * after a full grant.
 */
package com.galnobex.app.ui.me.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.galnobex.app.R;
import com.galnobex.app.base.BaseActivity;
import com.galnobex.app.event.OpenWindowEvent;
import com.galnobex.app.utils.ClickUtils;
import com.galnobex.app.utils.JumpSettingUtils;
import com.galnobex.app.utils.MyPermissionUtil;
import com.galnobex.app.utils.NotifyUtils;
import com.galnobex.app.utils.StatusBarUtils;

import java.util.List;

import me.weyye.hipermission.popup.a_2;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.R)
public class SystemSettingActivity extends BaseActivity {
	@BindView(R.id.tv_status_location)
	TextView tvStatusLocation;
	@BindView(R.id.tv_status_camera)
	TextView tvStatusCamera;
	@BindView(R.id.tv_status_voice)
	TextView tvStatusVoice;
	@BindView(R.id.tv_status_save)
	TextView tvStatusSave;
	@BindView(R.id.tv_status_notify)
	TextView tvStatusNotify;
	@BindView(R.id.tv_status_window)
	TextView tvStatusWindow;
	@BindView(R.id.tv_status_background)
	TextView tvStatusBack;
	@BindView(R.id.tv_status_lock)
	TextView tvStatusLock;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_system_setting;
	}

	@Override
	protected void init() {
		super.init();
		// Runs after the base class init and sets the status bar style through StatusBarUtils.
		StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
	}

	@OnClick({R.id.cl_location, R.id.cl_camera, R.id.cl_voice, R.id.cl_save, R.id.cl_notify, R.id.cl_window, R.id.cl_background, R.id.cl_lock, R.id.iv_back})
	public void onClick(View view) {
		// Every row except back returns early unless ClickUtils.isFastClick() returns true, so
		// that check decides whether a tap does anything.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.cl_location:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				addLocationPermission();
				break;
			case R.id.cl_camera:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				addCameraPermission();
				break;
			case R.id.cl_voice:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				addVoicePermission();
				break;
			case R.id.cl_save:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				addSavePermission();
				break;
			case R.id.cl_notify:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				NotifyUtils.toSettingActivity(mContext);
				break;
			case R.id.cl_window:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				// Only the event is posted here. The window label is updated later by
				// refreshStatus, for example on the next onResume.
				EventBus.getDefault().post(new OpenWindowEvent());
				break;
			case R.id.cl_background:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				// The background and lock rows make the same call, and refreshStatus blanks both
				// of their labels instead of reading a status.
				JumpSettingUtils.goToSetting(mContext);
				break;
			case R.id.cl_lock:
				if (!ClickUtils.isFastClick()) {
					return;
				}
				JumpSettingUtils.goToSetting(mContext);
				break;
		}
	}

	private void addLocationPermission() {
		// On API 29 and up, background location is added to the requested set. Older versions ask
		// only for coarse and fine location.
		if (Build.VERSION.SDK_INT >= 29) {
			XXPermissions.with(this)
					.permission(Permission.ACCESS_BACKGROUND_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
					.request(new OnPermissionCallback() {
						@Override
						public void onGranted(@NonNull List<String> permissions, boolean all) {
							// refreshStatus runs only when every requested permission was granted.
							// After a partial grant the labels keep their old text until the next
							// resume.
							if (all) {
								refreshStatus();
							}
						}
					});
		} else {
			XXPermissions.with(this)
					.permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
					.request(new OnPermissionCallback() {
						@Override
						public void onGranted(@NonNull List<String> permissions, boolean all) {
							if (all) {
								refreshStatus();
							}
						}
					});
		}

	}

	@SuppressLint("CheckResult")
	private void addCameraPermission() {
		// The a_2 object is shown with an explanatory title before the request. It is dismissed
		// when the camera permission is fully granted or permanently denied.
		a_2 hiDialog = new a_2(this);
		hiDialog.show();
		hiDialog.setTitle("需要使用相机权限,以便您能拍照以及视频使用");
		XXPermissions.with(this)
				.permission(Permission.CAMERA)
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(@NonNull List<String> permissions, boolean all) {
						if (all) {
							refreshStatus();
							hiDialog.dismiss();
						}
					}

					@Override
					public void onDenied(@NonNull List<String> permissions, boolean never) {
						if (never) {
							// Once a denial is permanent the system prompt can no longer appear,
							// so XXPermissions opens the app's permission settings screen instead.
							XXPermissions.startPermissionActivity(SystemSettingActivity.this, permissions);
							hiDialog.dismiss();
						}
					}
				});
	}

	@SuppressLint("CheckResult")
	private void addVoicePermission() {
		a_2 hiDialog = new a_2(this);
		hiDialog.show();
		hiDialog.setTitle("需使用麦克风权限,以正常使用语音通话功能");

		XXPermissions.with(this)
				.permission(Permission.RECORD_AUDIO)
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(@NonNull List<String> permissions, boolean all) {
						if (all) {
							// Here dismiss runs before refreshStatus, the reverse of the camera
							// and storage handlers. In each handler both calls run only on a full
							// grant.
							hiDialog.dismiss();
							refreshStatus();
						}
					}

					@Override
					public void onDenied(@NonNull List<String> permissions, boolean never) {
						if (never) {
							XXPermissions.startPermissionActivity(SystemSettingActivity.this, permissions);
							hiDialog.dismiss();
						}
					}
				});
	}

	@SuppressLint("CheckResult")
	private void addSavePermission() {
		a_2 hiDialog = new a_2(this);
		hiDialog.show();
		hiDialog.setTitle("使用存储权限以便保存您在平台中照片、视频等内容,请先同意开启该权限");
		// MANAGE_EXTERNAL_STORAGE is the all-files access permission, which Android grants through
		// a settings screen rather than a runtime prompt.
		XXPermissions.with(this)
				.permission(Permission.MANAGE_EXTERNAL_STORAGE)
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(@NonNull List<String> permissions, boolean all) {
						if (all) {
							refreshStatus();
							hiDialog.dismiss();
						}
					}

					@Override
					public void onDenied(@NonNull List<String> permissions, boolean never) {
						if (never) {
							XXPermissions.startPermissionActivity(SystemSettingActivity.this, permissions);
							hiDialog.dismiss();
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing on resume picks up changes made on settings screens reached from the row
		// clicks, where the grant happens outside this activity.
		refreshStatus();
	}

	/**
	 * Reads five checks into five labels. The background and lock labels are blanked, and the
	 * location label is not set here.
	 */
	private void refreshStatus() {
		boolean hasCamera = MyPermissionUtil.checkCameraPermission(this);//相机
		boolean hasStore = MyPermissionUtil.checkStorePermission(this);//存储
		boolean hasRecord = MyPermissionUtil.checkAudioPermission(this);//麦克风
		boolean hasNotify = NotifyUtils.isNotificationEnabled(mContext);//通知
		boolean hasFloating = MyPermissionUtil.checkOverlayPermission(this);//浮窗

		setStatusText(tvStatusCamera, hasCamera);
		setStatusText(tvStatusSave, hasStore);
		setStatusText(tvStatusVoice, hasRecord);
		setStatusText(tvStatusNotify, hasNotify);
		setStatusText(tvStatusWindow, hasFloating);
		tvStatusBack.setText("");
		tvStatusLock.setText("");
	}

	/**
	 * Sets both the text and the selected state, so the layout can style granted and denied rows
	 * differently. A null view is ignored.
	 */
	private void setStatusText(TextView tv, boolean isGrant) {
		if (tv == null) {
			return;
		}
		if (isGrant) {
			tv.setText("已允许");
			tv.setSelected(true);
		} else {
			tv.setText("未允许访问");
			tv.setSelected(false);

		}
	}
}
