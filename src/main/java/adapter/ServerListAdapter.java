package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoza.megavpn.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.ConnectionState;
import app.ui.ServiceHandle;
import app.vpn.V2rayManager;
import service.ServiceConfig;

/**
 * The server list of the chooser. In selection mode the optimal and fastest entries come first;
 * each row shows the server's name and delay, and a click hands the row's server to clickListener.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerViewHolder> {
    /** The delay tester whose results (each server's latency) the rows show. */
    public final ServiceConfig serviceConfig;
    /**
     * Read only by setServers, so it must be set before the list is handed in to take effect.
     */
    public boolean selectionMode;
    public ServiceHandle clickListener;
    public final List<ConnectionState> servers = new ArrayList<>();

    public ServerListAdapter(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    /**
     * Replaces the whole list but does not call notifyDataSetChanged, so the caller refreshes the
     * views.
     */
    public void setServers(List<ConnectionState> list) {
        servers.clear();
        if (selectionMode) {
            servers.addAll(ConnectionState.DEFAULT_SERVERS);
        }
        servers.addAll(list);
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        ConnectionState server = servers.get(position);
        // The optimal and fastest entries are matched by id and show a title from resources with
        // an empty delay.
        if (ConnectionState.OPTIMAL_ID.equals(server.id)) {
            holder.nameText.setText(R.string.optimal_server_title);
            holder.delayText.setText("");
        } else if (ConnectionState.FASTEST_ID.equals(server.id)) {
            holder.nameText.setText(R.string.fastest_server_title);
            holder.delayText.setText("");
        } else {
            holder.nameText.setText(server.getDisplayName());
            long delay = server.getLatency();
            // A server without a delay shows "-".
            holder.delayText.setText(delay > 0 ? String.format("%d ms", V2rayManager.toScale(delay)) : "-");
        }
        // The tag carries the row's server, so the one shared clickListener can tell which row was
        // clicked.
        holder.itemView.setTag(server);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }
}
