/*
 * Fills a RecyclerView with the server list framed by one padding row at each end. Positions 0 and
 * itemCount - 1 are padding rows (view type 0), and every other position shows servers[position -
 * 1] (view type 1). Each server row sets the flag, country, state, a premium marker and a selected
 * state matched against selectedServer. Tapping a row passes its bound server to onServerClick.
 */
package app.ui.serverlist;

import app.vpn.core.common.util.CountryFlags;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dorneno.vpn.common.widget.SelectionItemView;
import app.dorneno.vpn.domain.model.Server;

import com.guardapp.vpn.R;

import app.ext.Extensions;

class ServerListAdapter(
    val selectedServer: Server?,
    val onServerClick: ((Server) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The plain setter sends no change notification, so callers must refresh the adapter after
     * replacing the list.
     */
    var servers: List<Server> = emptyList()

    // one padding item before and one after the servers
    override fun getItemCount() = servers.takeIf { it.isNotEmpty() }?.let { it.size + 2 } ?: 0

    /**
     * An empty list gives 0 items, so no padding rows appear at all.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0 || position == itemCount - 1) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == 1) {
        ServerViewHolder(Extensions.inflate(parent, R.layout.item_vpn_server))
    } else {
        PaddingViewHolder(Extensions.inflate(parent, R.layout.item_padding))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServerViewHolder) {
            // Example: with three servers itemCount is 5, position 1 binds servers[0] and position
            // 3 binds servers[2].
            val server = servers[position - 1]
            holder.server = server
            (holder.itemView as? SelectionItemView)?.run {
                // A country code with no flag resource is passed on as -1.
                setFlag(CountryFlags.getFlagResId(server.countryCode) ?: -1)
                setTitle(server.country)
                setDescription(server.state)
                setEndAction(if (server.premium == true) 1 else 0)
                setSelected(selectedServer == server)
            }
        }
    }

    inner class PaddingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ServerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned on every bind, so a click always reports the server currently shown in this
         * recycled row.
         */
        lateinit var server: Server

        init {
            view.setOnClickListener { onServerClick?.invoke(server) }
        }
    }
}
