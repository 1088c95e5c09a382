/*
 * Declares what InviteCodePresenter reports: the user's own code, a bind result and the invited
 * users. showMessage carries every failure of the three requests.
 */
package app.core.media.ui.mvp.contract;

import com.quadavex.media.entity.InviteCodeEntity;
import com.quadavex.media.entity.InviteRecordEntity;

import java.util.List;

/**
 * The invite code screens and InviteCodePresenter.
 */
public interface InviteCodeContract {

    /**
     * Implemented by MyInvitationCodeFragment, InvitationCodeFragment and InvitedRecordFragment.
     */
    interface View {
        void showInviteCode(InviteCodeEntity entity);

        void showMessage(String msg);

        void onBindSuccess(String msg);

        void showInviteRecords(List<InviteRecordEntity> records);
    }
}
