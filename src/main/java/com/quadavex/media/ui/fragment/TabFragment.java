/*
 * Shows a list of library entries either as an icon grid or as a name-only list, and opens
 * WebActivity with an entry's service link when it is tapped. newInstance packs the list and the
 * display mode into the arguments. onStart reads them back and picks the view, then builds its
 * adapter and click handler each time the fragment starts. The grid is chosen only when the show
 * type equals "gongge"; every other value gives the list.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quadavex.media.R;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.ui.activity.WebActivity;

import app.core.common.util.ImageLoader;
import app.media.module.ui.adapter.GridItemAdapter;
import app.media.module.ui.adapter.ListItemAdapter;

import java.util.ArrayList;

public class TabFragment extends Fragment{

    private ArrayList<SquareEntity.LibraryEntity> libraries=null;
    private  BaseAdapter gridAdapter=null;
    private BaseAdapter listAdapter=null;
    private String showType=null;

    /**
     * The list is stored as a Parcelable array list, so the entries stay in the arguments if the
     * fragment is recreated.
     */
    public static TabFragment newInstance(String text,ArrayList<SquareEntity.LibraryEntity> library,String showtype) {
        Bundle args = new Bundle();
        args.putString("label", text);
        args.putParcelableArrayList("mLibrary",library);
        args.putString("showtype",showtype);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_gridview, container,false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This needs the arguments set by newInstance; with no arguments, getArguments() returns
        // null and this line throws.
        libraries=getArguments().getParcelableArrayList("mLibrary");
        showType=getArguments().getString("showtype");



        GridView gridView = getView().findViewById(R.id.grid_photo);
        ListView listView = getView().findViewById(R.id.listView);
        // Both views start hidden and one branch below makes exactly one of them visible, so a
        // restart never leaves both showing.
        gridView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        // showType must not be null here, since equals is called on it.
        if (showType.equals("gongge")){
            gridView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

            // Each grid cell loads the entry's icon through ImageLoader and shows the service
            // name.
            gridAdapter =new GridItemAdapter<SquareEntity.LibraryEntity>(libraries, R.layout.item_gridview){
                @Override
                public void bindView(GridItemAdapter.ViewHolder holder, SquareEntity.LibraryEntity item) {
                    ImageLoader.load(holder.getView(R.id.img_icon),item.getServiceIcon());
                    holder.setText(R.id.txt_icon,item.getServiceName());
                }
            };
            gridView.setAdapter(gridAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();

                    intent.setClass(getContext(), WebActivity.class);

                    Bundle mBundle = new Bundle();
                    // The position indexes libraries directly, matching the adapter built from the
                    // same list. The entry's service link is passed to WebActivity under
                    // "url".
                    mBundle.putString("url", libraries.get(position).getServiceLink());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });
        }else{
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // List rows show only the service name, with no icon.
            listAdapter =new ListItemAdapter<SquareEntity.LibraryEntity>(libraries,R.layout.item_listview){
                @Override
                public void bindView(ListItemAdapter.ViewHolder holder, SquareEntity.LibraryEntity item) {
                    holder.setText(R.id.txt_name,item.getServiceName());
                }
            };
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebActivity.class);
                    Bundle mBundle = new Bundle();
                    // position indexes libraries, the same list the list adapter was built from.
                    mBundle.putString("url", libraries.get(position).getServiceLink());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });
        }


    }
}
