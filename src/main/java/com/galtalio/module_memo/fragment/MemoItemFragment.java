/*
 * Shows the memos of one type in a RecyclerView, reading them through
 * MyDaoUtils.getBeiwangluManager() and sorting them in memory. onViewCreated reads the type, wires
 * the row child-click handler, registers with EventBus and does the first load. Delete and pin
 * changes write to the database and reload at once, while an edit leaves for AddMemoActivity and
 * the reload arrives later as an event. Each load replaces the adapter's whole list and sets the
 * empty-state container's visibility.
 */
package com.galtalio.module_memo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenghuajueli.libbasecoreui.data.entity.eventbus.EventEntity;
import com.galtalio.module_memo.R;
import com.galtalio.module_memo.activity.AddMemoActivity;
import com.galtalio.module_memo.adapter.MemoListAdapter;
import com.jtkj.common.MyDb.constant.MyEventBusConstants;
import com.jtkj.common.MyDb.database.MyDaoUtils;
import com.jtkj.common.MyDb.entity.db.MemoDbEntity;
import com.jtkj.common.MyDb.entity.db.MemoDbEntityDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

/**
 * One tab of MemoActivity: the memos of type ptType (1 work, 2 life), pinned ones first (latest pin on top), then
 * the latest changed. Rows can be pinned/unpinned, edited in AddMemoActivity or deleted; the list reloads when a memo
 * is saved (EventBus UPDATE_MEMO).
 */
public class MemoItemFragment extends Fragment {
    /**
     * Filter for the Type column and the value handed to the editor; 1 when the arguments carry no
     * ptType.
     */
    private int ptType;
    private MemoListAdapter adapter;
    private View noDataContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_memo_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was added without an
        // arguments Bundle.
        this.ptType = requireArguments().getInt("ptType", 1);
        this.noDataContainer = view.findViewById(R.id.no_data_container);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new MemoListAdapter();
        // The edit icon returns before the reload below, since nothing has changed yet; the delete
        // icon removes the row, and any other child view toggles the pin.
        this.adapter.setOnItemChildClickListener((a, v, position) -> {
            MemoDbEntity entity = this.adapter.getItem(position);
            int id = v.getId();
            if (id == R.id.iv_edit) {
                Intent intent = new Intent(requireContext(), AddMemoActivity.class);
                // AddMemoActivity reads the id with getLongExtra: it must go in as a long.
                intent.putExtra("entityId", entity.getId().longValue());
                intent.putExtra("ptType", this.ptType);
                startActivity(intent);
                return;
            }
            if (id == R.id.iv_delete) {
                MyDaoUtils.getBeiwangluManager().deleteData(entity);
            } else {
                // A top_time of 0 means not pinned: a pinned memo goes back to 0 and an unpinned
                // one gets the current time, so the pin made last has the largest value and sorts
                // first.
                entity.setTop_time(entity.getTop_time() > 0 ? 0 : System.currentTimeMillis());
                MyDaoUtils.getBeiwangluManager().updateData(entity);
            }
            loadData();
        });
        recyclerView.setAdapter(this.adapter);
        // Registration lasts from here to onDestroyView, the same span in which this view's
        // adapter and containers are in use.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity event) {
        if (event.getCode() == MyEventBusConstants.UPDATE_MEMO) {
            loadData();
        }
    }

    private void loadData() {
        List<MemoDbEntity> list = MyDaoUtils.getBeiwangluManager().query(MemoDbEntity.class, MemoDbEntityDao.Properties.Type.eq(this.ptType));
        // Sorts by top_time descending and breaks ties, such as all unpinned memos at 0, by
        // record_time descending: A(top 0, rec 5), B(top 3, rec 1), C(top 0, rec 9) come out B, C,
        // A.
        Collections.sort(list, (a, b) -> a.getTop_time() != b.getTop_time()
                ? Long.compare(b.getTop_time(), a.getTop_time())
                : Long.compare(b.getRecord_time(), a.getRecord_time()));
        this.adapter.setList(list);
        this.noDataContainer.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
