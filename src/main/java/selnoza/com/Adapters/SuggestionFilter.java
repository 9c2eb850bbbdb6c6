/*
 * Fetches search completions for typed text and loads them into a SuggestionAdapter.
 * performFiltering runs off the UI thread under Filter: it queries a completion endpoint, parses
 * the JSON reply and fills the adapter's suggestions vector. publishResults then copies that
 * vector into the adapter's items on the UI thread. Any network, status or parse failure yields
 * null results, which clears the list.
 */
package selnoza.com.Adapters;

import android.widget.Filter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

class SuggestionFilter extends Filter {
	
	final SuggestionAdapter adapter;
	
	SuggestionFilter(final SuggestionAdapter adapter){
	 super();
	 this.adapter = adapter;
	}
	
	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		// A null constraint skips the request and returns null, so publishResults clears the list.
		if (constraint != null) {
	        adapter.suggestions.clear();
	        DefaultHttpClient client = new DefaultHttpClient();
	        try {
	            // The device language and the URL-encoded text become the query parameters.
	            HttpGet get = new HttpGet(String.format("https://www.google.com/complete/search?hl=%s&client=firefox&q=%s", Locale.getDefault().getLanguage(), URLEncoder.encode(constraint.toString(),"utf-8")));
	            HttpResponse r = client.execute(get);
	            StatusLine status = r.getStatusLine();
	            // A non-200 reply closes the body and becomes an IOException, caught below, so
	            // null is returned.
	            if (status.getStatusCode() != HttpStatus.SC_OK) {
	                r.getEntity().getContent().close();
	                throw new IOException(status.getReasonPhrase());
	            }
	            String json = EntityUtils.toString(r.getEntity(), "UTF-8");
	            if (json != null) {
	                try {
	                    JSONArray a = new JSONArray(json);
	                    // Suggestions sit at index 1: a reply of ["cat",["cat videos","cats"]]
	                    // adds "cat videos" and "cats".
	                    a = a.getJSONArray(1);
	                    for (int i = 0; i < a.length(); i++) {
	                    	adapter.suggestions.add(a.getString(i));
	                    }
	                    FilterResults filterResults = new FilterResults();
	                    filterResults.values = adapter.suggestions;
	                    filterResults.count = adapter.suggestions.size();
	                    return filterResults;
	                } catch (Exception e) {
	                }
	            }
	        } catch (ClientProtocolException e) {
	        } catch (IOException e) {
	        } finally {
	            // Runs on every path, so each query's client is shut down.
	            client.getConnectionManager().shutdown();
	        }
	    }
	    return null;
	}

	@Override
	protected void publishResults(CharSequence contraint, FilterResults results) {
		if (results != null) {
            // Copies the vector because the next performFiltering clears and refills the same one.
            Vector filteredList = (Vector) ((Vector) results.values).clone();
            adapter.clear();
            // Zero results leave the adapter cleared without this notify call.
            if (results != null && results.count > 0) {
                for (String c : (Vector<String>) filteredList) {
                    adapter.add(c);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
        	adapter.clear();
        	adapter.notifyDataSetInvalidated();
        }
	}
}
