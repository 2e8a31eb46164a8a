/*
 * Gathers app-wide static values in one class: string keys, int ids and codes, regular
 * expressions, two enums and one mutable Location. The keys and codes carry no behaviour of their
 * own; a writer and a reader agree only when both use the same constant. EMAIL_REGEX is built by
 * joining RESTRICTED_DOMAIN_STRING into it, and location is shared mutable state.
 */
package com.selrovik.utils;

import android.location.Location;

public class Constant {


    //Intent values key , etc

    public static final String PSW_REGEX = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}$";

    public static final String EMAIL = "email";

    public static final String EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.(" + Constant.RESTRICTED_DOMAIN_STRING + ")[A-Za-z]{2,6}";

    public static final String PAY_ID = "pay_id";
    
    public static final String URL = "url";
    public final static String TITLE = "title";

    public static final String TERMS = "terms";

    public static final String AVENU_TERMS = "avenuterms";

    public static final String AVENU_PRIVACY = "avenuprivacypolicy";

    public static final String AVENU_ERN = "avenuerrorresolution";

    public static final String AVENU_E_SIGN = "avenuesignact";

    public static final String RETURN_URL = "return_url";

    public static final int US_COUNTRY_ID = 246;

    public static final int DJIBOUTI_COUNTRY_ID = 64;

    public static final int SOMALIA_COUNTRY_ID = 211;

    public static final int CANADA_COUNTRY_ID = 39;

    public final static String PAYMENT_TERMS = "paymentterms";
    public static final String ABOUT_US = "aboutus";

    public static final String AVENU_PAYMENT_AUTH = "avenupaymentauthorization";

    /**
     * Camel case, unlike most values here. String comparison is case-sensitive, so privacypolicy
     * would be a different value.
     */
    public static final String PRIVACY_POLICY = "privacyPolicy";

    public static final String COMPLAINT_POLICY = "complaintpolicy";
    
    public static final String ERR = "err";
    public static final String DATA = "data";
    public static final String RESULT = "result";

    public static final String REFUND_POLICY = "refundpolicy";

    public static final String AMOUNT = "amount";

    /**
     * The value is receiver_amount, not receiving_amount; code that uses the literal must match
     * the value.
     */
    public static final String RECEIVING_AMOUNT = "receiver_amount";

    public static final String PAYMENT_REF_NO = "payment_ref_no";

    public static final String RECEIVING_CURRENCY = "receiving_currency";

    public static final String SELECTED_RECIPIENT = "selected_recipient";

    public static final String SENDING_COUNTRY = "sending_country";

    public static final String SENDING_COUNTRY_CONFIG = "sending_country_config";

    public static final String PAYING_COUNTRY = "paying_country";

    public static final String MAINTENANCE_BROADCAST = "maintenance_broadcast";

    public static final String SESSION_EXPIRED_BROADCAST = "session_expired_broadcast_6002_6003";

    public static final String SENDING_COUNTRY_ID = "sending_country_id";


    /**
     * Several ints of different kinds share a value, for example 9 for US_PASSPORT_TYPE_ID and
     * SALAM_BANK_REM_SUB_TYPE_ID, and 11 for this id and MFS_BANK_TRANSFER_REM_SUBTYPE_ID.
     * Comparing an id against a constant of another kind can therefore match by accident.
     */
    public static final int SSN_DOCUMENT_TYPE_ID = 11;
    public static final int US_PASSPORT_TYPE_ID = 9;

    public static final String PAYMENT_METHOD = "payment_method";
    public static final String RECENT_TRANSFER = "recent_transfer";
    public static final String IS_RECENT_TRANSFER = "is_recent_transfer";
    public static final String NEXT_ACTIVITY_TO_START = "next_activity_to_start";
    public static final String SENDING_CURRENCY = "sending_currency";
    public static final String SENDING_FROM_COUNTRY = "sending_from_country";
    public static final String TRANSACTION_DETAIL = "transaction_detail";
    public static final String IS_CONTINUE_TAG = "is_continue_tag";
    public static final int SHOW_RESET_SCREEN = 1112;
    public static final String RESET_PSW_ENCRYPT_DATA = "reset_psw_encrypt_data";
    public static final String IS_SESSION_EXPIRED = "is_session_expired";
    public static final String RECIPIENT_MOBILE_NUMBER = "recipient_mobile_number";
    public static final String RECIPIENT_MMT_ACCOUNT_NUMBER = "recipient_mmt_account_number";
    public static final String PAYMENT_TOKEN = "payment_token";
    public static final String PIN = "pin";

    public static final int AIRTIME_ID = 7;

    public static final int WALLET_PAYMENT_METHOD_ID = 143;

    public static final String LOGIN = "login";

    public static final int SELECT_COUNTRY = 345;

    public  static final String CALCULATE_AMOUNT_AND_FEE_RESPONSE = "calculate_amount_and_fee_response";

    public static final int TADHAM0N_BANK_TRANSFER_REM_SUBTYPE_ID = 22;
    public static final int SUNDUS_BANK_TRANSFER_REM_SUBTYPE_ID = 27;
    public static final int ETHIOPIA_EBIR_BANK_REMITTANCE_SUB_TYPE_ID = 19;

    public static final String CURRENCY = "currency";

    public static final String SELECTED_COUNTRY = "selected_country";
    public static final String SEARCH_HINT = "search_hint";
    public static final String FILE_URI = "file_uri";

    public static final int MFS_BANK_TRANSFER_REM_SUBTYPE_ID = 11;


    /**
     * Plain constants with no fields. Any code that saves them by name or by ordinal depends on
     * this spelling and order, so new values belong at the end.
     */
    public enum ContentToLoad {
        ABOUT_US,
        CHAT_WITH_US,
        TERMS_AND_CONDITIONS,
        COMPLAINTS_POLICY,
        PRIVACY_POLICY,
        REFUND_POLICY,
        PAYMENT_FAILURE,
        PAYMENT_SUCCESS,
        UPLOAD_DOCUMENT,
        WALLET_TERMS,
        WALLET_PRIVACY,
        WALLET_ERN,
        WALLET_E_SIGN,
        WALLET_ONBOARD_TERMS,
        ACH_TERMS,
        DEBIT_TERMS,
    }

    public enum NextActivityToStart {
        SELECT_SENDING_FROM,SELECT_SENDING_TO
    }

    public static final String DOCUMENT_TYPE_ID_HINT = "ex: 123456789 OR 123-45-6789";

    public final static String PENDING = "pending";

    public final static String ENABLED = "enabled";

    public final static String DISABLED = "disabled";

    public final static String SUSPENDED = "suspended";

    //RegExConstant
    public static final String TEXT_REGEX = "^[^-\\s].+$";

    /**
     * The lookahead rejects text that starts with a space. Because the character class repeats
     * with *, an empty string matches, so emptiness needs its own check.
     */
    public static final String NAME_REGEX = "^(?! |.*  )[a-zA-Z  ]*$";

    // restrict top level domain
    public static final String RESTRICTED_DOMAIN_STRING = "(?!cin$|co$|con$|cim$|ocm$|cod$|ocl$|fom$|om$)";

    /**
     * The negative lookahead spans the whole text and rejects any input containing a box pattern
     * anywhere, such as P.O. Box 5, PO BOX, Post Office Box or Postal Box. P, B, O and X may be
     * either case, the office O may also be the digit 0, and spaces or dots between parts are
     * optional. Any other text matches, including empty text.
     */
    public static final String PO_BOX_REGEX =

            //restrict p.o box
            "^(?!.*((P|p)(ost|ostal)?([ \\.]*(O|o|0)(ffice)?)?([ \\.]*(B|b)(O|o)(X|x)))).*$";

    /**
     * Matches digit groups joined by single dots, such as 123 or 1.2.3. It rejects 1., .5 and
     * empty text, and with String.matches the whole string must fit.
     */
    public static final String DIGITS_ONLY = "\\d+(\\.\\d+)*";

    //end of RegExConstant

    //Activity Result Request Code
    public static final int COMPLETE_YOUR_DETAILS = 6578;

    /**
     * The request and result codes in this class are all different from one another (6578, 45,
     * 5645, 688, 9999, 6666, 8888, 7777, 1111, 1112, 1113, 345, 6872 and 1000). A switch over them
     * needs that, so a new code needs an unused value.
     */
    public static final int FINISH_ACTIVITY = 45;

    public static final int SELECT_RECIPIENT = 5645;

    public static final int SELECT_STATE = 688;

    public static final String SELECTED_STATE = "selected_state";

    public static final int ACH_TOP_UP = 9999;

    public static final int CASH_OUT = 6666;

    public static final int TOP_UP = 8888;

    public static final int MAKE_PAYMENT = 7777;

    public static final int PAYID_PAYMENT = 1111;

    public static final String ACCOUNT_NUMBER = "account_number";
    public static final String IS_SSN_REQUIRED = "is_ssn_required";
    public static final String RECEIVER_SANCTIONED_CHECK_RESULT = "receiver_sanctioned_check_result";
    public static final String CODE = "code";
    public static final String ROUTING_NUMBER = "routing_number";
    public static final String FORM = "form";
    public static final String ID = "id";
    public static final String DESCRIPTION = "description";
    public static final int SHOW_SUCCESS = 6872;
    public static final int FAILURE = 1000;
    /**
     * The value mobilebanners differs from the name; code that uses the literal must use the
     * value.
     */
    public static final String BANNERS = "mobilebanners";
    public static final String GET_STARTED = "getstarted";

    public static final String PAYMENT_CANCEL = "paymentCancel";
    public static final String ORDER_NUMBER = "order_number";
    public static final int SALAM_BANK_REM_SUB_TYPE_ID = 9;

    public static final String BUTTON_NAME = "button_name";
    public static final int   PAYMENT_AUTH = 1113;
    /**
     * The value is activity_to_load, although the name says content; every writer and reader of
     * the literal must use the value.
     */
    public static final String CONTENT_TO_LOAD = "activity_to_load";
    public static final String FRAGMENT_TO_LOAD = "fragment_to_load";

    public static final String S_NAME_B_LISTED = "s_name_block_listed";
   public static final String R_NAME_B_LISTED = "r_name_block_listed";

    public static final String S_NAME_MOBILE_B_LISTED = "s_name_mobile_block_listed";
    public static final String R_NAME_MOBILE_B_LISTED = "r_name_mobile_block_listed";

    public static final String S_NAME_COUNTRY_B_LISTED = "s_name_country_block_listed";
    public static final String R_NAME_COUNTRY_B_LISTED = "r_name_country_block_listed";
    public static final String S_MOBILE_B_LISTED = "s_mobile_block_listed";
    public static final String R_MOBILE_B_LISTED = "r_mobile_block_listed";
    public static final String NATIONALITIES = "nationalities";
    public static final String SELECTED_NATIONALITY = "selected_nationality";
    public static final String SENDER_SANCTIONED_CHECK_RESULT = "sender_sanctioned_check_result";
    public static final String SELECTED_REMITTANCE_PURPOSE = "selected_remittance_purpose";

    public static final int HS_REMITTANCE_SUB_TYPE_ID = 16;

    public static final String  IS_P_DOC_REQUIRED = "is_p_doc_required";
    public static final String STATES = "states";
    public static final String IS_RECEIVER_SANCTIONED = "is_receiver_sanctioned";
    public static final String IS_SENDER_SANCTIONED = "is_sender_sanctioned";

    public static final String LOGIN_OTP_VERIFICATION = "loginotpverification";
    public static final String PAYMENT_CODE = "payment_code";
    public static final String CREATE_TOKEN = "createToken";
    public static final String IS_AIRTIME= "is_airtime";
    public static final String ADDITIONAL_REM_SUB_TYPES= "additional_rem_subtypes";
    public static final String SELECT_ADDITIONAL_REM_SUB_TYPE= "select_additional_rem_subtype";
    public static final String IS_STATEMENT= "is_statement";
    public static final String ID_SCAN= "id_scan";
    public static final int CC_REM_TYPE_ID= 2;
    public static final int CC_REM_SUB_TYPE_ID= 5;
    /**
     * The only field here that is not final. It starts null, holds whatever any class last
     * assigned, and is neither volatile nor synchronized, so readers must handle null.
     */
    public static Location location;

}
