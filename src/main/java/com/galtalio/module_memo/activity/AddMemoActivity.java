/*
 * Lets the user create a memo or edit an existing one, with a title, a body and an optional
 * background picture, and stores it in the memo table. onCreate reads ptType and entityId from the
 * launching intent; an entityId other than -1 loads that row into memoDbEntity and pre-fills the
 * fields. The complete button calls saveData only from the reward-ad callback. saveData writes on
 * an io thread, then on the main thread posts UPDATE_MEMO and closes the screen. The add-image
 * button asks for storage permission first, then opens a single-photo picker whose path lands in
 * bgResId.
 */
package com.galtalio.module_memo.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder;
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig;
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity;
import com.fenghuajueli.lib_pictureselect.interfaces.OnSelectResultListener;
import com.fenghuajueli.libbasecoreui.data.entity.eventbus.EventEntity;
import com.fwlst.lib_ad.AdUtils;
import com.fwlst.lib_ad.inface.TargetActivityListener;
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;
import com.jtkj.common.MyDb.constant.MyEventBusConstants;
import com.jtkj.common.MyDb.database.MyDaoUtils;
import com.jtkj.common.MyDb.entity.db.MemoDbEntity;
import com.jtkj.common.MyDb.entity.db.MemoDbEntityDao;
import com.jtkj.common.mvvm.base.BaseActivity;
import com.jtkj.common.mvvm.utils.MyStatusBarUtils;
import com.galtalio.module_memo.databinding.ActivityAddMemoBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMemoActivity extends BaseActivity {
    private ActivityAddMemoBinding binding;
    /**
     * Path of the background picture; it stays null for a new memo until a picture is picked, and
     * saveData writes it as is.
     */
    private String bgResId;
    /**
     * -1, the default when the extra is missing, means create mode.
     */
    private long entityId;
    /**
     * Non-null means edit mode: saveData updates this row instead of inserting, and the toasts say
     * modified instead of added.
     */
    private MemoDbEntity memoDbEntity;
    /**
     * Memo category stamped on new memos; defaults to 1, and MemoActivity passes the current tab
     * index plus one.
     */
    private int ptType;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAddMemoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        this.rxPermissions = new RxPermissions(this);
        Intent intent = getIntent();
        this.ptType = intent.getIntExtra("ptType", 1);
        this.entityId = intent.getLongExtra("entityId", -1L);
        if (this.entityId != -1) {
            // Takes the first row whose id matches; the query must return at least one row, or
            // get(0) throws.
            this.memoDbEntity = MyDaoUtils.getBeiwangluManager().query(MemoDbEntity.class, MemoDbEntityDao.Properties.Id.eq(this.entityId)).get(0);
            this.bgResId = this.memoDbEntity.getBgResId();
        }
        if (this.memoDbEntity != null) {
            this.binding.etTitle.setText(this.memoDbEntity.getTitle());
            this.binding.etContent.setText(this.memoDbEntity.getMsg());
            this.binding.tvTitle.setText("编辑备忘录");
            // Glide is only asked to load when a background path is stored.
            if (!TextUtils.isEmpty(this.bgResId)) {
                Glide.with(this).load(this.bgResId).into(this.binding.ivBg);
            }
        }
        this.binding.ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMemoActivity.this.finish();
            }
        });
        this.binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving waits on the reward video popup; saveData runs only when the listener's
                // TargetFun fires.
                AdUtils.getInstance().loadRewardVideoAdPop(AddMemoActivity.this, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        AddMemoActivity.this.saveData();
                    }
                });
            }
        });
        this.binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMemoActivity.this.applyPicPermission();
            }
        });
    }

    private void saveData() {
        final String title = this.binding.etTitle.getText().toString();
        final String content = this.binding.etContent.getText().toString();
        // The title is checked first, so when both fields are empty only the title prompt shows.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
        } else {
            // Edit mode changes the loaded row in place: its create_time and type keep their old
            // values, and only record_time, title, msg and background change.
            if (this.memoDbEntity != null) {
                this.memoDbEntity.setRecord_time(System.currentTimeMillis());
                this.memoDbEntity.setTitle(title);
                this.memoDbEntity.setMsg(content);
                this.memoDbEntity.setBgResId(this.bgResId);
            }
            // A fresh entity is built on every save, but subscribe inserts it only when
            // memoDbEntity is null; in edit mode it is not written.
            final MemoDbEntity entity = new MemoDbEntity();
            entity.setCreate_time(System.currentTimeMillis());
            entity.setMsg(content);
            entity.setTitle(title);
            entity.setRecord_time(System.currentTimeMillis());
            entity.setType(this.ptType);
            entity.setBgResId(this.bgResId);
            // subscribeOn(io) puts the database write off the main thread, and observeOn(main)
            // brings the result back for the toasts and finish().
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    if (AddMemoActivity.this.memoDbEntity == null) {
                        MyDaoUtils.getBeiwangluManager().insertData(entity);
                    } else {
                        MyDaoUtils.getBeiwangluManager().updateData(AddMemoActivity.this.memoDbEntity);
                    }
                    // Emitted only after the insert or update returns; an exception thrown in
                    // subscribe goes to onError instead, and the screen stays open.
                    e.onNext(true);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // Broadcasts UPDATE_MEMO so subscribers can reload their memo lists before
                    // this screen closes.
                    EventBus.getDefault().post(new EventEntity(MyEventBusConstants.UPDATE_MEMO));
                    if (AddMemoActivity.this.memoDbEntity == null) {
                        ToastUtils.showShort("添加成功");
                    } else {
                        ToastUtils.showShort("修改成功");
                    }
                    AddMemoActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    if (AddMemoActivity.this.memoDbEntity == null) {
                        ToastUtils.showShort("添加失败");
                    } else {
                        ToastUtils.showShort("修改失败");
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void applyPicPermission() {
        List<String> permissionsList = new ArrayList<>();
        // On API 33 (TIRAMISU) and later, READ_MEDIA_IMAGES is requested; older versions ask for
        // the two external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsList.add("android.permission.READ_MEDIA_IMAGES");
        } else {
            permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // The picker opens only from this callback; returning null satisfies the callback's return
        // type.
        AllowPermissionUseCase.requestWithPreviewDialogMulti(this, permissionsList, "组合", "请开启权限", () -> {
            toSelectPic();
            return null;
        });
    }

    private void toSelectPic() {
        // minCount and maxCount are both 1, so the result list holds exactly one entry and get(0)
        // is that pick.
        PhotoSelectorBuilder.builder(this).mode(PhotoConfig.Mode.PHOTO).maxCount(1).minCount(1).listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
            @Override
            public void onResult(List<SelectMediaEntity> entities) {
                SelectMediaEntity selectMediaEntity = entities.get(0);
                // Reject images larger than 5 MB
                if (selectMediaEntity.getSize() > 5242880) {
                    ToastUtils.showShort("选择的图片不能大于5MB！");
                    return;
                }
                // The preview updates at once, but the new path is persisted only when the user
                // completes the save.
                AddMemoActivity.this.bgResId = selectMediaEntity.getAndroidQPath();
                Glide.with(AddMemoActivity.this).load(AddMemoActivity.this.bgResId).into(AddMemoActivity.this.binding.ivBg);
            }
        });
    }
}
