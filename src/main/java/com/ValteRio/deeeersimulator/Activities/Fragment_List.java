/*
 * Downloads the same JSON guide list as the grid fragment and shows it as a vertical list.
 * onCreateView inflates the layout and starts load_data only if the network checker passes,
 * otherwise it shows a toast. load_data keeps the downloader's list in the static field and hands
 * it to the list adapter before any data arrives. In the network callback each "GuideList" entry
 * becomes an item added to that list, after which the view's adapter is notified and the progress
 * bar hidden; parse and network errors hide the bar and log a message.
 */
package com.ValteRio.deeeersimulator.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ValteRio.deeeersimulator.R;
import com.ValteRio.deeeersimulator.items.items_file;
import com.ValteRio.deeeersimulator.items.jRecy;
import com.ValteRio.deeeersimulator.mAdapter.Adapter_List;
import com.ValteRio.deeeersimulator.others.Edit_Me;
import com.ValteRio.deeeersimulator.others.filemethod;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_List extends Fragment
{

    /**
     * Static, so every instance of this fragment shares it and it outlives the fragment; it holds
     * the list that the latest download fills.
     */
    static ArrayList<items_file> arrayL = new ArrayList<>();
    jRecy recyclerView;
    Adapter_List adapter;
    ProgressBar myProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, since the fragment framework attaches the returned
        // view to the container.
        View rootView = inflater.inflate(R.layout.frag_list, container, false);


        //_getting_the_guides_from_Json_file________________________
        recyclerView = rootView.findViewById(R.id.myListV);
        myProgressBar = rootView.findViewById(R.id.myProgressBar);



        // The check uses getActivity() as its context, so the fragment must be attached when this
        // runs.
        if (filemethod.Network_Checker(getActivity()))
        {
            load_data();
        } else
            {
                Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
            }


        return rootView;
    }



    private void load_data()
    {
        JSONDownloader json_downloader = new JSONDownloader(getActivity());
        // The adapter below is built on the list returned here, which the callback fills when the
        // response is delivered.
        arrayL = json_downloader.retrieve(recyclerView, myProgressBar);
        adapter = new Adapter_List(getActivity(), arrayL);
        // The callback later calls getAdapter() on this view, which requires the adapter to be set
        // here before the response is delivered.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static nested class with no link to the fragment; it fills only the list that retrieve
     * returned.
     */
    static class JSONDownloader
{
    Context context;

    JSONDownloader(Context context)
    {
        this.context = context;
    }

    // Returns an empty list at once; downloaded items are added to it when the response arrives
    ArrayList<items_file> retrieve(final jRecy jlistView, final ProgressBar myProgressBar)
    {

        final ArrayList<items_file> listArray = new ArrayList<items_file>();


        // Shown before the request starts; every callback path, whether success, JSONException or
        // network error, sets it back to GONE.
        myProgressBar.setVisibility(View.VISIBLE);

        // The request is built with high priority and the tag "tagguide", which the grid
        // fragment's request shares.
        AndroidNetworking.get(Edit_Me.file_Link)
                .setPriority(Priority.HIGH)
                .setTag("tagguide")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        JSONObject jsonResponse;


                        try
                        {

                            // Parses the response's string form into a new JSONObject; a
                            // JSONException from here or from getJSONArray goes to the catch
                            // below.
                            jsonResponse = new JSONObject(String.valueOf(response));

                            // Without a "GuideList" key this throws, leaving the list empty and
                            // only hiding the bar in the catch.
                            JSONArray jarray = jsonResponse.getJSONArray("GuideList");

                            for (int i = 0; i < jarray.length(); i++)
                            {
                                // If an entry is not an object this throws; items already added
                                // remain in the list, but notifyDataSetChanged below does not run.
                                JSONObject jsonObject = jarray.getJSONObject(i);


                                //___getting_all_items_from_json_file_________________________

                                String cat_name = jsonObject.optString("cat_name");
                                // optString gives an empty string for a missing key rather than
                                // throwing, so partial entries are still added.
                                String cat_image = jsonObject.optString("cat_image");
                                String cat_text_1 = jsonObject.optString("cat_text_1");
                                String cat_text_2 = jsonObject.optString("cat_text_2");
                                String cat_text_3 = jsonObject.optString("cat_text_3");
                                String cat_image_1 = jsonObject.optString("cat_image_1");
                                String cat_image_2 = jsonObject.optString("cat_image_2");
                                String cat_image_3 = jsonObject.optString("cat_image_3");
                                String cat_videoLink = jsonObject.optString("cat_videoLink");
                                String cat_fixed_screen = jsonObject.optString("cat_fixed_screen");

                                // Every JSON field goes to one setter; for example
                                // cat_fixed_screen becomes the fixed-screen value and cat_image_1
                                // the first image.
                                items_file item = new items_file();
                                item.setName(cat_name);
                                item.setIconURL(cat_image);
                                item.setTxt_1(cat_text_1);
                                item.setTxt_2(cat_text_2);
                                item.setTxt_3(cat_text_3);
                                item.setImg_1(cat_image_1);
                                item.setImg_2(cat_image_2);
                                item.setImg_3(cat_image_3);
                                item.setVideoURL(cat_videoLink);
                                item.setScreen_fixed(cat_fixed_screen);
                                listArray.add(item);
                            }


                            // The adapter wraps this same list, so notifying it displays the new
                            // items; a GuideList of five entries gives five rows.
                            jlistView.getAdapter().notifyDataSetChanged();
                            filemethod.mloger("guide Loading Completed");
                            myProgressBar.setVisibility(View.GONE);


                        } catch (JSONException e)
                        {
                            myProgressBar.setVisibility(View.GONE);
                            filemethod.mloger("guide JSONException " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ANError error)
                    {
                        // A failed request ends here with the list still empty, so the screen
                        // shows no rows.
                        myProgressBar.setVisibility(View.GONE);
                        filemethod.mloger("guide Error " + error.getMessage());
                    }
                });

        return listArray;
    }
}
}
