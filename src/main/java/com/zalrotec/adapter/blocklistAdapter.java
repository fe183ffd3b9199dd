/*
 * Binds a list of block list entries to rows showing the phone number and the name, each with a
 * delete button. The button carries the entry's database id as its tag. A click deletes that row
 * through DBHelper, replaces the backing list with a fresh newest-first read of the table, and
 * redraws the list.
 */
package com.zalrotec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalrotec.database.DBHelper;
import com.zalrotec.model.CallblockerModel;
import com.selmevel.callblocker.R;

import java.io.IOException;
import java.util.ArrayList;

public class blocklistAdapter extends BaseAdapter
{
 
    Context con;
	TextView txtphno;
	TextView txtname;
	Button btndelete;
	DBHelper db;
	public blocklistAdapter()
	{
	}
	/**
	 * Backing list, replaced wholesale after each delete. It must be set by the two-argument
	 * constructor, because the no-argument one leaves it null and getCount would then throw.
	 */
	ArrayList<CallblockerModel> ma;
	ArrayList<CallblockerModel> al;
	public blocklistAdapter(Context c,ArrayList<CallblockerModel> ma)
	{
		this.con=c;
		this.ma=ma;
	}
	
	

	@Override
	public int getCount() {
		return ma.size();
	}

	@Override
	public Object getItem(int position) {
		return ma.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("getView", "callled");
		
		// Inflates only when the list offers no recycled row, and otherwise rebinds the recycled
		// one.
		if (convertView == null) {
		
			LayoutInflater inflater = (LayoutInflater) con
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.block_list_layout, parent,
					false);
		}
		
		 // These fields are overwritten on every call, so they only ever hold the views of the row
		 // bound last.
		 txtphno = (TextView)convertView.findViewById(R.id.lblphno);
		 txtname = (TextView)convertView.findViewById(R.id.lblname);
		 btndelete=(Button)convertView.findViewById(R.id.btndelete);
		 
		// Concatenating with "" turns a null value into the text "null" instead of failing.
		txtphno.setText("" + ma.get(position).getphno());
		txtname.setText(""+ma.get(position).getname());
		Log.e("name", ""+ma.get(position).getname());
		 // Stored as a String because deleteData parses it back with Integer.parseInt.
		 btndelete.setTag(""+ma.get(position).getid());
		
		btndelete.setOnClickListener(new View.OnClickListener()
		
		{
			
			@Override
			public void onClick(View v) {
				// The tag holds the row id of the entry to delete
				String id = (String) v.getTag();

				Log.i("ID", String.valueOf(id));
				// A new helper per click. createDataBase copies the bundled database only if the
				// file is missing.
				db=new DBHelper(con);
				try {
					db.createDataBase();
					db.openDataBase();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
				db.deleteData(id);
				ma = db.getblockno();
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private Context getApplicationContext() {
		return null;
	}

}
