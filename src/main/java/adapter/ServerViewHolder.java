package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoza.megavpn.R;

/** One row of the server list: the server's name and its measured delay. */
public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView delayText;

    /**
     * Both text views are looked up once here, so binding a row does not search the view tree
     * again.
     */
    public ServerViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.serverName);
        delayText = itemView.findViewById(R.id.serverDelay);
    }
}
