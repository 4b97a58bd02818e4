/*
 * Shows a searchable list of saved address strings, lets the user pick or type one, and returns
 * the chosen text to the caller under the extra "ip" with result code 1000. onCreate loads the
 * entries from MyUtils.getData into ipList, which MyAdapter reads for every row. Typing into the
 * SearchView calls onQueryTextChange, which hands the text to the list's text filter. ArrayFilter
 * then matches against a snapshot of the full list (mOriginalValues) off the UI thread and swaps
 * ipList for the result. The cancel button's tag carries the latest query, so cancel returns what
 * the field holds.
 */
package com.gartevia;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;

import com.gartevia.custom.MyListView;
import com.gartevia.util.MyUtils;

import core.helper.DoResourcesHelper;

import java.util.ArrayList;
import java.util.List;

public class IPListActivity extends Activity implements SearchView.OnQueryTextListener {
	/**
	 * Guards mOriginalValues, which the filter's worker thread reads and clear resets on the UI
	 * thread.
	 */
	private final Object mLock = new Object();
	private View footView;
	private MyAdapter myAdapter;
	private SearchView sv;
	private Button btn_cancel;
	private MyListView lv;
	/**
	 * Rows currently shown: first the stored entries, then each filter result, so list positions
	 * index into this list.
	 */
	private List<String> ipList;
	/**
	 * Snapshot of the full list taken the first time filtering runs; null means no snapshot yet.
	 */
	private ArrayList<String> mOriginalValues;
	private ArrayFilter mFilter;
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(DoResourcesHelper.getIdentifier("appworker_activity_iplist", "layout", null));
		int sv_id = DoResourcesHelper.getIdentifier("sv", "id", null);
		sv = (SearchView) findViewById(sv_id);
		sv.setQueryHint(Html.fromHtml("<font color = #CACBC8>请输入IP地址:端口号</font>"));
		sv.setOnQueryTextListener(this);
		// The SearchView's inner text field is found through the platform id
		// android:id/search_src_text, so its size can be set and text written into it directly.
		int id = sv.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		EditText textView = (EditText) sv.findViewById(id);
		textView.setTextSize(16);
		int btn_id = DoResourcesHelper.getIdentifier("btn_cancel", "id", null);
		btn_cancel = (Button) findViewById(btn_id);
		int lv_id = DoResourcesHelper.getIdentifier("lv", "id", null);
		lv = (MyListView) findViewById(lv_id);
		ipList = MyUtils.getData(getApplicationContext());
		footView = View.inflate(this, DoResourcesHelper.getIdentifier("appworker_activity_iplist_footview", "layout", null), null);
		lv.addFooterView(footView);
		myAdapter = new MyAdapter();
		lv.setAdapter(myAdapter);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the current, possibly filtered, ipList. Writing the entry into
				// the field fires onQueryTextChange, which updates the button.
				String newValue = ipList.get(position);
				textView.setText(newValue);
				textView.setSelection(newValue.length());
			}
		});
		String ipStr = getIntent().getStringExtra("ip");
		// This first non-empty text reaches onQueryTextChange while isFirst is still true, so the
		// list opens unfiltered. From here on every change filters, so with an empty field the
		// first keystroke does too.
		textView.setText(ipStr);
		// Requires a non-null "ip" extra; if it is missing, ipStr.length() throws
		// NullPointerException.
		textView.setSelection(ipStr.length());
		isFirst = false;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		if (ipList != null && ipList.size() > 0) {
			footView.setVisibility(View.VISIBLE);
		} else {
			footView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Removes the stored entries and empties the list on screen and the filter's copy of it, then
	 * hides the footer.
	 */
	public void clear(View view) {
		MyUtils.clearData(this);
		ipList.clear();
		synchronized (mLock) {
			mOriginalValues = null;
		}
		myAdapter.notifyDataSetChanged();
		footView.setVisibility(View.INVISIBLE);
	}

	public void cancel(View view) {
		// onQueryTextChange sets the tag to the current text, or "" when the field is empty.
		Object newValue = view.getTag();
		if (newValue != null) {
			finish(newValue.toString());
		} else {
			finish("");
		}
	}


	public void finish(String value) {
		int do_close_id = DoResourcesHelper.getIdentifier("do_close", "anim", null);
		Intent i = new Intent();
		i.putExtra("ip", value);
		// The caller receives result code 1000 with the text under "ip". The close animation is
		// applied after finish() so it replaces the default exit transition.
		setResult(1000, i);
		finish();
		overridePendingTransition(0, do_close_id);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning true consumes the submit so the SearchView takes no default action; the choice
		// is made with the button.
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (TextUtils.isEmpty(newText)) {
			lv.clearTextFilter();
			btn_cancel.setText("取消");
			btn_cancel.setTag("");
		} else {
			if (!isFirst) {
				lv.setFilterText(newText);
			}
			isFirst = false;
			btn_cancel.setText("确定");
			btn_cancel.setTag(newText);
		}
		return true;
	}

	private void hidePopup() {
		// performFiltering calls this from the filter's worker thread. From Jelly Bean up, the
		// change is posted to the UI thread.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			lv.setDisplayHint(View.INVISIBLE);
		} else {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					lv.setDisplayHint(View.INVISIBLE);
				}
			});
		}

	}


	private class ArrayFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			hidePopup();
			FilterResults results = new FilterResults();
			// The snapshot copies ipList before any filter result replaces it, so later prefixes
			// match against the full list and not the last result.
			if (mOriginalValues == null) {
				synchronized (mLock) {
					mOriginalValues = new ArrayList<String>(ipList);
				}
			}
			if (prefix == null || prefix.length() == 0) {
				ArrayList<String> list;
				synchronized (mLock) {
					list = new ArrayList<String>(mOriginalValues);
				}
				results.values = list;
				results.count = list.size();
			} else {
				String prefixString = prefix.toString();
				final ArrayList<String> values;
				synchronized (mLock) {
					values = new ArrayList<String>(mOriginalValues);
				}
				final int count = values.size();
				final ArrayList<String> newValues = new ArrayList<String>();

				for (int i = 0; i < count; i++) {
					final String value = values.get(i);
					final String valueText = value.toString();

					// First match against the whole, non-splitted value
					if (valueText.startsWith(prefixString)) {
						newValues.add(value);
					} else {
						final String[] words = valueText.split(" ");
						final int wordCount = words.length;

						// Start at index 0, in case valueText starts with
						// space(s)
						for (int k = 0; k < wordCount; k++) {
							if (words[k].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Update data, notify data change
			ipList = (ArrayList<String>) results.values;
			if (results.count > 0) {
				myAdapter.notifyDataSetChanged();
			} else {
				// With no matches the data set is invalidated instead of changed, and the footer
				// below is hidden.
				myAdapter.notifyDataSetInvalidated();
			}
			footView.setVisibility(results.count > 0 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	private class MyAdapter extends BaseAdapter implements Filterable {

		@Override
		public int getCount() {
			if (ipList == null) {
				return 0;
			}
			return ipList.size();
		}

		@Override
		public Object getItem(int position) {
			if (ipList == null) {
				return position;
			}
			return ipList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vHolder;
			if (convertView == null) {
				int layout_id = DoResourcesHelper.getIdentifier("appworker_iplist_item", "layout", null);
				convertView = View.inflate(IPListActivity.this, layout_id, null);
				vHolder = new ViewHolder();
				convertView.setTag(vHolder);
				int tv_id = DoResourcesHelper.getIdentifier("tv", "id", null);
				vHolder.tv = (TextView) convertView.findViewById(tv_id);
			} else {
				vHolder = (ViewHolder) convertView.getTag();
			}
			vHolder.tv.setText(ipList.get(position));
			return convertView;
		}

		@Override
		public Filter getFilter() {
			// One ArrayFilter is created on first request and reused for every later query.
			if (mFilter == null) {
				mFilter = new ArrayFilter();
			}
			return mFilter;
		}
	}

	static class ViewHolder {
		TextView tv;
	}


	@Override
	public void onBackPressed() {
		// Going back returns an empty string under "ip"; the result is set before finishing.
		finish("");
		super.onBackPressed();
	}
}
