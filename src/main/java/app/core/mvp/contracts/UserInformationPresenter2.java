/*
 * Implemented by UserInformationPresenterImpl: load the details, adapt the fields to a
 * nationality, then save.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.Country;

/**
 * The Information tab of the profile: the sender's nationality, personal id, address and birth
 * details.
 */
public interface UserInformationPresenter2 {

    void loadUserInformation();

    void setSelectedNationality(Country country);

    void saveUserInformation();
}
