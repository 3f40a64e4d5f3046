/*
 * Shows TV channels as focusable cards in a Leanback row. onCreateViewHolder builds an empty
 * ChannelCardView, and onBindViewHolder passes it a Channel; the card then sets its title text and
 * starts a Glide load of the channel image. Every card this presenter creates uses the one
 * RequestManager given to the constructor, because the inner card class reads the presenter's
 * field.
 */
package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.networks.response.tvlist.Channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

public class ChannelPresenter extends Presenter {
    /**
     * Read by ChannelCardView.bind, so it must be set before any card is bound; the injected
     * constructor is the only code here that writes it.
     */
    RequestManager requestManager;

    @Inject
    public ChannelPresenter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        ChannelCardView cardView = new ChannelCardView(context);
        // Both flags let the card take focus from the remote's D-pad as well as from touch, which
        // the browse row needs before it can select and click the card.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ChannelCardView cardView = (ChannelCardView) holder.view;
        // The cast holds only for rows whose adapter pairs this presenter with Channel items, as
        // MainFragment's TV category rows do; any other item type throws ClassCastException.
        cardView.bind((Channel) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * An inner class rather than a static one, so bind can reach the presenter's requestManager;
     * its two views are looked up once in the constructor and reused on every rebind.
     */
    class ChannelCardView extends BaseCardView {
        private ImageView imageView;
        private TextView titleTextView;

        public ChannelCardView(Context context) {
            super(context);

            LayoutInflater.from(getContext()).inflate(R.layout.card_channel, this);
            titleTextView = findViewById(R.id.card_channel_title);
            imageView = findViewById(R.id.card_channel_image);
        }

        public void bind(Channel channel) {
            titleTextView.setText(channel.getTitle());

            // fitCenter scales the whole image to fit inside the view without cropping; binding
            // again starts a new load into the same ImageView, which replaces the earlier request.
            requestManager.load(channel.getChannelImage())
                    .fitCenter()
                    .into(imageView);
        }
    }
}
