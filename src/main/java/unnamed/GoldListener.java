/*
 * Callbacks reporting either a gold award with its GoldBean or a failure, each tagged with the
 * request ID.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * Gold event callback listener.
 */
public interface GoldListener {

    void onGoldEarned(GoldBean goldBean, String requestId);

    void onFailure(String requestId);
}
