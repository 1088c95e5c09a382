package app.core.media.ui.mvp.contract;

import com.quadavex.media.entity.InviteCodeEntity;

/**
 * The invite code screens and InviteCodePresenter.
 */
public interface InviteCodeContract {

    /**
     * Implemented by MyInvitationCodeFragment.
     */
    interface View {
        void showInviteCode(InviteCodeEntity entity);

        void showMessage(String msg);
    }
}
