/*
 * Shows MainActivity's item list in a single-column RecyclerView. onCreate takes the list from the
 * host activity and keeps the fragment across configuration changes. onCreateView builds the
 * layout, the layout manager and a new DataAdapter over that list each time the view is created.
 */
package com.normetix.bussidodadingmangoleh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewFragment extends Fragment {

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tahan status jika terbalik layar
        setRetainInstance(true);
        // The cast requires MainActivity as host. Because the instance is retained, this runs
        // once, and the same list is reused when the view is rebuilt.
        mRecyclerViewItems = ((MainActivity)getActivity()).getRecyclerViewItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        final RecyclerView mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Opsi untuk meningkatkan kinerja
        mRecyclerView.setHasFixedSize(true);

        // menyiapkan manajer layout tabel (RecyclerView.LayoutManager)
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        mRecyclerView.setLayoutManager(layoutManager);

        // buat sebuah new DataAdapter, meneruskan ke daftar data bundel
        DataAdapter mAdapter = new DataAdapter(getActivity(), this.mRecyclerViewItems);
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }
}
