/*
 * Keeps a local SQLite copy of a payment catalogue (service groups, services, the input parameters
 * of each payment form, reference value lists and per-language URLs) and turns its rows back into
 * model objects. The constructor opens the database file and creates any missing tables, so every
 * other method can run right after it. Insert methods take lists from the caller, fill empty
 * translations from the Russian name, and write each list inside one transaction; the clear
 * methods empty tables, so a refresh is a clear followed by an insert. Read methods pick the name,
 * hint or URL column that matches LocaleHelper's selected language and build models from each row.
 * getGroupList returns groups with their services nested inside, and groups that have no services
 * are dropped.
 */
package fido.mkb_mobile.db;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import fido.mkb_mobile.ui.fragments.payments.models.MobileUrl;
import fido.mkb_mobile.ui.fragments.payments.models.PaymentGroup;
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams;
import fido.mkb_mobile.ui.fragments.payments.models.PaymentReference;
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService;
import fido.mkb_mobile.utils.LocaleHelper;
import fido.mkb_mobile.utils.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method gets its connection from SQLiteOpenHelper's getReadableDatabase or
 * getWritableDatabase. Once the database is open, both return the same cached connection, so the
 * methods share one connection and need no fixed call order after construction.
 */
public class MobileDBHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper as the schema version. onCreate and onUpgrade do nothing, so
     * raising this number only updates the version stored in the file and changes no table.
     */
    private static int DB_VERSION = 2;

    /**
     * Set once by getInstance() and then reused. It holds the application context of the first
     * Activity passed in.
     */
    public static MobileDBHelper mInstance = null;
    /**
     * Holds the writable handle taken by createTables or dropTables. The query and insert methods
     * fetch their own handle and do not use this field.
     */
    private SQLiteDatabase database;
    /**
     * The context given to the constructor. When the helper is built through getInstance, this is
     * an application context rather than an Activity.
     */
    private final Context mContext;

    /**
     * Opens or creates the file named SavedPayments and builds the schema at once, so construction
     * touches the disk. Any SQLite failure while opening or creating tables is thrown out of the
     * constructor.
     */
    public MobileDBHelper(Context context) {
        super(context, "SavedPayments", null, DB_VERSION);

        mContext = context;
        createTables();
    }

    /**
     * Runs seven CREATE TABLE IF NOT EXISTS statements. A table that already exists is left
     * untouched, with its old rows and old columns, so a column added here never reaches a table
     * already created on a device.
     */
    public void createTables() {
        database = this.getWritableDatabase();

        // One builder is reused for every statement, and setLength(0) empties it before each new
        // one. Without that reset, each statement would be appended to the previous SQL and
        // execSQL would fail.
        StringBuilder sb = new StringBuilder(1024);
        sb.setLength(0);
        sb.append("create table IF NOT EXISTS version_code");
        // SQLite accepts the varchar2 type name and gives the column TEXT affinity. The length 255
        // is not enforced.
        sb.append("(version varchar2(255));");
        database.execSQL(sb.toString());

        sb.setLength(0);
        // Only created here. dropTables and clearAll leave this table alone, and no other method
        // in this class reads or writes it.
        sb.append("create table IF NOT EXISTS UsedServices");
        sb.append("(contract_id  TEXT,");
        sb.append("icon_name   TEXT, ");
        sb.append("name  TEXT, ");
        sb.append("payment_detail_code  TEXT, ");
        sb.append("payment_type   TEXT, ");
        sb.append("iconStatus  TEXT)");
        database.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("create table IF NOT EXISTS references_list");
        sb.append("(ref_code TEXT, ");
        sb.append("code TEXT,");
        sb.append("name_ru TEXT,");
        sb.append("name_en TEXT,");
        sb.append("name_uzc TEXT,");
        sb.append("name_uzl TEXT, ");
        // ord is TEXT, so ORDER BY on it compares strings: "10" sorts before "9".
        sb.append("ord TEXT)");
        database.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("create table IF NOT EXISTS payment_details");
        sb.append("(payment_detail_code TEXT, ");
        sb.append("name_ru TEXT,");
        sb.append("hint_uzc TEXT,");
        sb.append("is_visible TEXT,");
        sb.append("param_type TEXT,");
        sb.append("name_uzl TEXT, ");
        sb.append("ord TEXT,");
        sb.append("param_length TEXT,");
        sb.append("is_need_send TEXT,");
        sb.append("hint_uzl TEXT,");
        sb.append("name_en TEXT, ");
        sb.append("hint_ru TEXT,");
        sb.append("is_read_only TEXT,");
        sb.append("hint_en TEXT,");
        sb.append("code TEXT, ");
        sb.append("mondatory TEXT,");
        sb.append("name_uzc TEXT,");
        sb.append("group_ord  TEXT,");
        sb.append("def_value  TEXT,");
        sb.append("icon_name  TEXT,");
        sb.append("level_position  TEXT,");
        sb.append("ref_code  TEXT)");
        database.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("create table IF NOT EXISTS service_groups");
        sb.append("(icon_name  TEXT,");
        sb.append("name_ru  TEXT,");
        sb.append("name_uzl  TEXT,");
        sb.append("service_group_code  TEXT,");
        sb.append("name_en  TEXT,");
        sb.append("name_uzc  TEXT,");
        // Unlike the other tables, ord here is INTEGER, so ordering is numeric: 9 sorts before 10.
        sb.append("ord  INTEGER)");
        database.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("create table IF NOT EXISTS service_types");
        sb.append("(icon_name  TEXT,");
        sb.append("name_ru  TEXT,");
        sb.append("name_uzl  TEXT,");
        sb.append("service_group_code  TEXT,");
        sb.append("name_en  TEXT,");
        sb.append("contract_id  TEXT,");
        sb.append("payment_detail_code  TEXT,");
        sb.append("payment_type  TEXT,");
        sb.append("name_uzc  TEXT,");
        // TEXT ord again, so "12" sorts before "3" when services are ordered by this column.
        sb.append("ord  TEXT,");
        sb.append("min_amount TEXT,");
        sb.append("max_amount TEXT,");
        sb.append("info TEXT)");
        database.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE IF NOT EXISTS mobile_urls");
        sb.append("(url_en  TEXT,");
        sb.append("url_uzl  TEXT,");
        sb.append("url_uzc  TEXT,");
        sb.append("url_ru  TEXT,");
        sb.append("code  TEXT,");
        // The column is spelled discription. insertMobileUrl writes getDescription() into it under
        // that name, so both places must change together.
        sb.append("discription  TEXT)");
        database.execSQL(sb.toString());
    }

    /**
     * Drops six tables and keeps UsedServices. Nothing is recreated here, so createTables must run
     * again before any read or insert, or those calls fail with "no such table".
     */
    public void dropTables() {
        database = this.getWritableDatabase();

        database.execSQL("DROP TABLE IF EXISTS references_list");
        database.execSQL("DROP TABLE IF EXISTS payment_details");
        database.execSQL("DROP TABLE IF EXISTS service_groups");
        database.execSQL("DROP TABLE IF EXISTS service_types");
        database.execSQL("DROP TABLE IF EXISTS version_code");
        database.execSQL("DROP TABLE IF EXISTS mobile_urls");
    }


    /**
     * synchronized stops two threads from each building a helper on first use. The Activity is
     * used only to reach its application context, so the helper does not keep the Activity alive.
     * The constructor is public, so code that calls it directly gets a separate helper on the same
     * file.
     */
    public static synchronized MobileDBHelper getInstance(Activity mContext) {
        if (mInstance == null)
            mInstance = new MobileDBHelper(mContext.getApplicationContext());
        return mInstance;
    }

    /**
     * Left empty because the schema comes from createTables. For a new file, the
     * getWritableDatabase call in createTables runs this no-op first, and the CREATE statements
     * follow.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so a file opened at an older version is not migrated. Only tables missing from it are
     * added afterwards by createTables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * получить group list
     */
    public ArrayList<PaymentGroup> getGroupList() {

        // Builds the full group tree. It runs one query for the groups, then one getServiceList
        // query per group, and returns only groups that have at least one service. With 5 groups
        // this runs 6 queries.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        // Reads seven named columns in ascending ORDER. The returned list keeps this order,
        // including after groups are filtered out.
        cursor = db.query(PaymentGroup.Companion.getTABLE_NAME(),
                new String[]{PaymentGroup.Companion.getINDEX_NAME_RU(), PaymentGroup.Companion.getINDEX_NAME_UC(), PaymentGroup.Companion.getINDEX_NAME_UL(), PaymentGroup.Companion.getINDEX_NAME_EN(), PaymentGroup.Companion.getSERVICE_GROUP_CODE(), PaymentGroup.Companion.getICON_NAME(), PaymentGroup.Companion.getORDER()},
                null, null, null, null,
                PaymentGroup.Companion.getORDER() + " ASC");
        ArrayList<PaymentGroup> storedGroupList = new ArrayList<>();
        // 1 - ru, 4 - en, 2 - uz latin, иначе uz cyrillic
        int lang = LocaleHelper.INSTANCE.getSelectedLang();
        int GROUP_ID, NAME_COLUMN, IMAGE, ORDER;
        // With no rows, the list stays empty, getServiceList is never called, and an empty list is
        // returned.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once on the first row and reused for every row.
                // getColumnIndex returns -1 for a name the cursor lacks, and getString(-1) then
                // throws, so each constant must name a column in the projection.
                GROUP_ID = cursor.getColumnIndex(PaymentGroup.Companion.getSERVICE_GROUP_CODE());
                IMAGE = cursor.getColumnIndex(PaymentGroup.Companion.getICON_NAME());
                ORDER = cursor.getColumnIndex(PaymentGroup.Companion.getORDER());

                // Only the name column depends on the language. Code, icon and order are read the
                // same way in every language.
                if (lang == 1) {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_RU());
                } else if (lang == 4) {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_EN());
                } else if (lang == 2) {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UL());
                } else {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UC());
                }
                do {
                    PaymentGroup group = new PaymentGroup();
                    // Arguments go in this order: group code, localized name, icon name, order.
                    group.PaymentGroup(cursor.getString(GROUP_ID),
                            cursor.getString(NAME_COLUMN),
                            cursor.getString(IMAGE),
                            cursor.getString(ORDER));
                    storedGroupList.add(group);
                } while (cursor.moveToNext());

                // The group cursor is still open during this loop, so each nested service query
                // runs alongside it. Each nested query opens and closes its own cursor.
                for (int i = 0; i < storedGroupList.size(); i++) {
                    ArrayList<PaymentService> alServiceList;
                    alServiceList = getServiceList(storedGroupList.get(i).getGroup_code());
                    storedGroupList.get(i).setService_list(alServiceList);
                }
                // алтемп если сервис в группе 0 то не добавляем таких групп вообще
                ArrayList<PaymentGroup> altemp = new ArrayList<>();
                // getService_list() cannot be null here, because getServiceList always returns a
                // list, possibly empty, and that list was just set on every group.
                for (int i = 0; i < storedGroupList.size(); i++) {
                    if (storedGroupList.get(i).getService_list().size() > 0) altemp.add(storedGroupList.get(i));
                }
                storedGroupList = altemp;
            }
        }
        // The cursor is closed only on the normal path. An exception thrown while reading rows
        // leaves it open.
        if (cursor != null)
            cursor.close();

        return storedGroupList;
    }

    /**
     * получить service list
     *
     * @param group_code
     */
    private ArrayList<PaymentService> getServiceList(String group_code) {

        // The group code is passed as a bound argument rather than pasted into the SQL. A null
        // group_code makes the query throw, because Android refuses to bind null selection
        // arguments.
        String selection = PaymentService.Companion.getCOLUMN_SERVICE_GROUP_CODE() + " =?";
        String[] selectionArgs = new String[]{group_code};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        // A null projection returns every column. Rows come back in ascending ORDER within the
        // group.
        cursor = db.query(PaymentService.Companion.getTABLE_NAME(), null,
                selection, selectionArgs,
                null, null,
                PaymentService.Companion.getORDER() + " ASC");
        ArrayList<PaymentService> alServiceList = new ArrayList<>();
        int NAME_COLUMN;
        int lang = LocaleHelper.INSTANCE.getSelectedLang();
        if (cursor != null && cursor.getCount() > 0) {
            int ICON_NAME, CONTRACT_ID, PAYMENT_DETAIL_CODE, PAYMENT_TYPE, ORDER, MIN_AMOUNT, MAX_AMOUNT, INFO;
            if (cursor.moveToFirst()) {
                // These column names are literal strings, while the selection and sort use
                // companion constants. A renamed column must be changed in both places.
                ICON_NAME = cursor.getColumnIndex("icon_name");
                CONTRACT_ID = cursor.getColumnIndex("contract_id");
                PAYMENT_DETAIL_CODE = cursor.getColumnIndex("payment_detail_code");
                PAYMENT_TYPE = cursor.getColumnIndex("payment_type");
                ORDER = cursor.getColumnIndex("ord");
                MIN_AMOUNT = cursor.getColumnIndex("min_amount");
                MAX_AMOUNT = cursor.getColumnIndex("max_amount");
                INFO = cursor.getColumnIndex("info");

                // The name column is looked up with PaymentGroup's name constants, using the same
                // language codes as getGroupList.
                if (lang == 1) {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_RU());
                } else if (lang == 4) {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_EN());
                } else if (lang == 2) {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UL());
                } else {
                    NAME_COLUMN = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UC());
                }
                do {
                    PaymentService service = new PaymentService();
                    service.PaymentService(cursor.getString(ICON_NAME),
                            cursor.getInt(CONTRACT_ID),
                            cursor.getString(PAYMENT_DETAIL_CODE),
                            cursor.getString(PAYMENT_TYPE),
                            cursor.getString(ORDER),
                            cursor.getString(NAME_COLUMN),
                            cursor.getString(MIN_AMOUNT),
                            cursor.getString(MAX_AMOUNT),
                            cursor.getString(INFO));
                    alServiceList.add(service);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();
        return alServiceList;
    }

    /**
     * получить payment details list
     *
     * @param payment_detail_code
     */
    public ArrayList<PaymentParams> getPaymentDetails(String payment_detail_code) throws SQLException {

        // Returns the parameter rows for one payment form, sorted in ascending ORD. If no row
        // matches, the list is empty.
        String selection = PaymentParams.Companion.getPAYMENT_DETAIL_CODE() + " =?";
        String[] selectionArgs = new String[]{payment_detail_code};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        cursor = db.query(PaymentParams.Companion.getTABLE_NAME(), null,
                selection, selectionArgs,
                null, null,
                PaymentParams.Companion.getORD() + " ASC");
        ArrayList<PaymentParams> alPaymentDetaisList = new ArrayList<>();
        int lang = LocaleHelper.INSTANCE.getSelectedLang();
        if (cursor != null && cursor.getCount() > 0) {
            int payment_det_ord, name, IS_VISIBLE, PARAM_TYPE, ORD, PARAM_LENGTH, IS_NEED_SEND, IS_READONLY,
                    mCode, mMONDATORY, mGROUP_ORD, DEF_VALUE, ICON_NAME, LEVEL_POSITION, REF_CODE, hint;
            if (cursor.moveToFirst()) {
                // The local variable payment_det_ord holds the index of the payment_detail_code
                // column, not an order column.
                payment_det_ord = cursor.getColumnIndex("payment_detail_code");
                IS_VISIBLE = cursor.getColumnIndex("is_visible");
                PARAM_TYPE = cursor.getColumnIndex("param_type");
                ORD = cursor.getColumnIndex("ord");
                PARAM_LENGTH = cursor.getColumnIndex("param_length");
                IS_NEED_SEND = cursor.getColumnIndex("is_need_send");
                IS_READONLY = cursor.getColumnIndex("is_read_only");
                mCode = cursor.getColumnIndex("code");
                mMONDATORY = cursor.getColumnIndex("mondatory");
                mGROUP_ORD = cursor.getColumnIndex("group_ord");
                DEF_VALUE = cursor.getColumnIndex("def_value");
                ICON_NAME = cursor.getColumnIndex("icon_name");
                LEVEL_POSITION = cursor.getColumnIndex("level_position");
                REF_CODE = cursor.getColumnIndex("ref_code");

                // Name and hint follow the same language code. With language 4, this picks the
                // English name and hint_en. The name constant comes from PaymentGroup and the hint
                // constant from PaymentParams.
                if (lang == 1) {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_RU());
                } else if (lang == 4) {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_EN());
                } else if (lang == 2) {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UL());
                } else {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UC());
                }
                if (lang == 1) {
                    hint = cursor.getColumnIndex(PaymentParams.Companion.getINDEX_HINT_RU());
                } else if (lang == 4) {
                    hint = cursor.getColumnIndex(PaymentParams.Companion.getINDEX_HINT_EN());
                } else if (lang == 2) {
                    hint = cursor.getColumnIndex(PaymentParams.Companion.getINDEX_HINT_UL());
                } else {
                    hint = cursor.getColumnIndex(PaymentParams.Companion.getINDEX_HINT_UC());
                }
                do {
                    PaymentParams details = new PaymentParams();
                    // The constructor-style call takes the name and hint after the level position
                    // and before the ref code. This differs from the column order used by
                    // insertPaymentDetailsList, so the two must not be confused.
                    details.PaymentParams(cursor.getString(payment_det_ord),
                            cursor.getString(IS_VISIBLE),
                            cursor.getString(PARAM_TYPE),
                            cursor.getString(ORD),
                            cursor.getString(PARAM_LENGTH),
                            cursor.getString(IS_NEED_SEND),
                            cursor.getString(IS_READONLY),
                            cursor.getString(mCode),
                            cursor.getString(mMONDATORY),
                            cursor.getString(mGROUP_ORD),
                            cursor.getString(DEF_VALUE),
                            cursor.getString(ICON_NAME),
                            cursor.getString(LEVEL_POSITION),
                            cursor.getString(name),
                            cursor.getString(hint),
                            cursor.getString(REF_CODE));
                    alPaymentDetaisList.add(details);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();
        return alPaymentDetaisList;

    }

    /**
     * получить ref param list
     *
     * @param ref_code
     */
    public ArrayList<PaymentReference> getRefParamList(String ref_code, String code) throws SQLException {
        // Returns entries of one reference list. If code is given, it returns only entries whose
        // code starts with it. Entries are sorted in ascending order.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        String selection = null;
        String[] selectionArgs = null;
        selection = PaymentReference.Companion.getCOLUMN_REF_CODE() + " =?";
        selectionArgs = new String[]{ref_code};
        // With code "12", the LIKE pattern "12%" matches "12" and "120" but not "312". A % or _
        // inside code also acts as a wildcard, and SQLite's LIKE ignores ASCII case.
        if (code != null) {
            selection = PaymentReference.Companion.getCOLUMN_REF_CODE() + " =? and " + PaymentReference.Companion.getCOLUMN_CODE() + " LIKE ?";
            selectionArgs = new String[]{ref_code, code + "%"};
        }

        cursor = db.query(PaymentReference.Companion.getTABLE_NAME(), null,
                selection, selectionArgs,
                null, null,
                PaymentReference.Companion.getCOLUMN_ORDER() + " ASC");

        ArrayList<PaymentReference> alParrListArrayList = new ArrayList<>();
        int lang = LocaleHelper.INSTANCE.getSelectedLang();
        int name;
        if (cursor != null && cursor.getCount() > 0) {
            int REF_CODE, code1, ORD;
            if (cursor.moveToFirst()) {
                REF_CODE = cursor.getColumnIndex("ref_code");
                code1 = cursor.getColumnIndex("code");
                ORD = cursor.getColumnIndex("ord");

                // Same language-to-column mapping as the other read methods. Only the name column
                // varies.
                if (lang == 1) {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_RU());
                } else if (lang == 4) {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_EN());
                } else if (lang == 2) {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UL());
                } else {
                    name = cursor.getColumnIndex(PaymentGroup.Companion.getINDEX_NAME_UC());
                }
                do {
                    PaymentReference reference = new PaymentReference();
                    // Arguments go in this order: ref code, code, order, localized name.
                    reference.PaymentReference(cursor.getString(REF_CODE),
                            cursor.getString(code1),
                            cursor.getString(ORD),
                            cursor.getString(name));
                    alParrListArrayList.add(reference);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();
        return alParrListArrayList;
    }

    /**
     * получить mobile url
     *
     * @param code
     */
    public String getMobileUrl(String code) {
        // Looks up one URL by code in the table named by PaymentParams' MOBILE_URLS constant. The
        // query has no sort order.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(PaymentParams.Companion.getMOBILE_URLS(), null,
                PaymentParams.Companion.getCODE() + " =?", new String[]{code},
                null, null,
                null);

        int url = 0;
        String urlString = "";
        int lang = LocaleHelper.INSTANCE.getSelectedLang();
        // If no row matches, the method returns "" rather than null. If a row matches but the
        // chosen language column is NULL, getString returns null.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                if (lang == 1) {
                    url = cursor.getColumnIndex("url_ru");
                } else if (lang == 4) {
                    url = cursor.getColumnIndex("url_en");
                } else if (lang == 2) {
                    url = cursor.getColumnIndex("url_uzl");
                } else {
                    url = cursor.getColumnIndex("url_uzc");
                }
                // Only the first matching row is read. If the same code was inserted twice, which
                // row this is is not fixed, because the query has no ORDER BY.
                urlString = cursor.getString(url);
            }
        }
        if (cursor != null)
            cursor.close();

        return urlString;
    }


    //----- clear group list
    public void clearGroupListTable() {
        // A null where-clause deletes every row. Any exception is printed and swallowed, so the
        // caller cannot tell whether the table was emptied.
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            db.delete(PaymentGroup.Companion.getTABLE_NAME(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----- clear service list
    public void clearServiceListTable() {
        // Same swallow-and-print handling as clearGroupListTable, applied to the service table.
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            db.delete(PaymentService.Companion.getTABLE_NAME(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----- clear payment details list
    public void clearpaymentDetailTable() {
        // Unlike the two methods above, this one has no try, so a failure propagates to the
        // caller.
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(PaymentParams.Companion.getTABLE_NAME(), null, null);
    }

    //----- clear ref param list
    public void clearRefParamTable() {
        // Also has no try. Calling this before insertRefParamList keeps reference lists from
        // piling up duplicate rows.
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(PaymentReference.Companion.getTABLE_NAME(), null, null);
    }

    //------- insert service groups list -----
    public void insertGroupsList(List<PaymentGroup> groups) {
        // getWritableDatabase runs outside the try, so a failure to open is thrown to the caller.
        // Errors while inserting are only logged.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The column list and the seven placeholders are matched by position. bindString index
            // 1 fills the icon column, index 2 the Russian name, and so on, so reordering either
            // list silently mislabels data.
            String sql = "INSERT or replace INTO "
                    .concat(PaymentGroup.Companion.getTABLE_NAME())
                    .concat(" (")
                    .concat(PaymentGroup.Companion.getICON_NAME())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_RU())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_UL())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getSERVICE_GROUP_CODE())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_EN())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_UC())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getORDER())
                    .concat(") ")
                    .concat("VALUES")
                    .concat("(?,?,?,?,?,?,?)");
            // All rows commit together. If any row throws, endTransaction runs without
            // setTransactionSuccessful and rolls back the whole list, and the caller sees only a
            // log entry.
            db.beginTransaction();
            SQLiteStatement statement = db.compileStatement(sql);
            for (int i = 0; i < groups.size(); i++) {
                // These setters change the caller's own objects. After the call, an empty name_en
                // becomes name_ru, so with name_en null and name_ru "Internet", the group ends up
                // with name_en "Internet".
                groups.get(i).setName_en(checkForEmpty(groups.get(i).getName_en(), groups.get(i).getName_ru()));
                groups.get(i).setName_uzl(checkForEmpty(groups.get(i).getName_uzl(), groups.get(i).getName_ru()));
                groups.get(i).setName_uzc(checkForEmpty(groups.get(i).getName_uzc(), groups.get(i).getName_ru()));
                // Resets every slot, so a value bound for the previous row cannot carry over into
                // this one.
                statement.clearBindings();
                // bindString throws on null, which rolls back the batch. The icon, Russian name,
                // group code and order must therefore be non-null, and the filled-in translations
                // are non-null only when name_ru is.
                statement.bindString(1, groups.get(i).getIcon_name());
                statement.bindString(2, groups.get(i).getName_ru());
                statement.bindString(3, groups.get(i).getName_uzl());
                statement.bindString(4, groups.get(i).getService_group_code());
                statement.bindString(5, groups.get(i).getName_en());
                statement.bindString(6, groups.get(i).getName_uzc());
                statement.bindString(7, groups.get(i).getOrder());

                // The row id returned by executeInsert is not used.
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.writeErrorLog(e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
    }

    //------- insert service  list -----
    public void insertServiceList(List<PaymentService> services) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The column list mixes PaymentService constants with PaymentGroup ones for the names
            // and payment fields. It has thirteen placeholders, bound below in the same order.
            String sql = "INSERT or replace INTO "
                    .concat(PaymentService.Companion.getTABLE_NAME())
                    .concat(" (")
                    .concat(PaymentService.Companion.getICON_NAME())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_RU())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_UL())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getSERVICE_GROUP_CODE())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_EN())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getCONTRACT_ID())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getPAYMENT_DETAIL_CODE())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getPAYMENT_TYPE())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getINDEX_NAME_UC())
                    .concat(",")
                    .concat(PaymentService.Companion.getORDER())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getPAYMENT_MIN_AMOUNT())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getPAYMENT_MAX_AMOUNT())
                    .concat(",")
                    .concat(PaymentGroup.Companion.getPAYMENT_INFO())
                    .concat(") ")
                    .concat("VALUES")
                    .concat("(?,?,?,?,?,?,?,?,?,?,?,?,?)");
            db.beginTransaction();
            SQLiteStatement statement = db.compileStatement(sql);
            for (int i = 0; i < services.size(); i++) {
                services.get(i).setName_en(checkForEmpty(services.get(i).getName_en(), services.get(i).getName_ru()));
                services.get(i).setName_uzl(checkForEmpty(services.get(i).getName_uzl(), services.get(i).getName_ru()));
                services.get(i).setName_uzc(checkForEmpty(services.get(i).getName_uzc(), services.get(i).getName_ru()));
                statement.clearBindings();
                statement.bindString(1, services.get(i).getIcon_name());
                statement.bindString(2, services.get(i).getName_ru());
                statement.bindString(3, services.get(i).getName_uzl());
                statement.bindString(4, services.get(i).getService_group_code());
                statement.bindString(5, services.get(i).getName_en());
                // The contract id is narrowed with intValue() and stored as an integer.
                // getServiceList reads it back with getInt.
                statement.bindLong(6, services.get(i).getContract_id().intValue());
                statement.bindString(7, services.get(i).getPayment_detail_code());
                statement.bindString(8, services.get(i).getPayment_type());
                statement.bindString(9, services.get(i).getName_uzc());
                // The order is turned into text, so 3 is stored as "3" and then sorts as a string.
                statement.bindString(10, String.valueOf(services.get(i).getOrder()));
                statement.bindString(11, services.get(i).getMin_amount());
                statement.bindString(12, services.get(i).getMax_amount());
                statement.bindString(13, services.get(i).getInfo());
                // Writes every service name to logcat under the tag "TAG".
                Log.d("TAG", "insertServiceList: " + services.get(i).getName_ru());
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.writeErrorLog(e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
    }

    //------- insert pyment details list -----
    public void insertPaymentDetailsList(List<PaymentParams> details) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // A plain INSERT, so calling this twice for the same data doubles the rows. Run
            // clearpaymentDetailTable first on a refresh. It binds twenty-two columns by position.
            String sql = "INSERT INTO "
                    .concat(PaymentParams.Companion.getTABLE_NAME())
                    .concat(" (")
                    .concat(PaymentParams.Companion.getPAYMENT_DETAIL_CODE())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_NAME_RU())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_HINT_UC())
                    .concat(",")
                    .concat(PaymentParams.Companion.getIS_VISIBLE())
                    .concat(",")
                    .concat(PaymentParams.Companion.getPARAM_TYPE())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_NAME_UL())
                    .concat(",")
                    .concat(PaymentParams.Companion.getORD())
                    .concat(",")
                    .concat(PaymentParams.Companion.getPARAM_LENGTH())
                    .concat(",")
                    .concat(PaymentParams.Companion.getIS_NEED_SEND())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_HINT_UL())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_NAME_EN())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_HINT_RU())
                    .concat(",")
                    .concat(PaymentParams.Companion.getIS_READ_ONLY())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_HINT_EN())
                    .concat(",")
                    .concat(PaymentParams.Companion.getCODE())
                    .concat(",")
                    .concat(PaymentParams.Companion.getMONDATORY())
                    .concat(",")
                    .concat(PaymentParams.Companion.getINDEX_NAME_UC())
                    .concat(",")
                    .concat(PaymentParams.Companion.getGROUP_ORD())
                    .concat(",")
                    .concat(PaymentParams.Companion.getDEF_VALUE())
                    .concat(",")
                    .concat(PaymentParams.Companion.getICON_NAME())
                    .concat(",")
                    .concat(PaymentParams.Companion.getLEVEL_POSITION())
                    .concat(",")
                    .concat(PaymentParams.Companion.getREF_CODE())
                    .concat(")")
                    .concat("VALUES")
                    .concat("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            db.beginTransaction();
            SQLiteStatement statement = db.compileStatement(sql);
            for (int i = 0; i < details.size(); i++) {
                // Only the three names get the Russian fallback. Hints, flags and codes are bound
                // as they are, so any of them being null rolls back the list.
                details.get(i).setName_en(checkForEmpty(details.get(i).getName_en(), details.get(i).getName_ru()));
                details.get(i).setName_uzl(checkForEmpty(details.get(i).getName_uzl(), details.get(i).getName_ru()));
                details.get(i).setName_uzc(checkForEmpty(details.get(i).getName_uzc(), details.get(i).getName_ru()));
                statement.clearBindings();
                statement.bindString(1, details.get(i).getPayment_detail_code());
                statement.bindString(2, details.get(i).getName_ru());
                statement.bindString(3, details.get(i).getHint_uzc());
                statement.bindString(4, details.get(i).is_visible());
                statement.bindString(5, details.get(i).getParam_type());
                statement.bindString(6, details.get(i).getName_uzl());
                statement.bindString(7, details.get(i).getOrd());
                statement.bindString(8, details.get(i).getParam_length());
                // The is_need_send column receives is_required(), and the mondatory column
                // receives getMandatory(). The column names and getter names differ.
                statement.bindString(9, details.get(i).is_required());
                statement.bindString(10, details.get(i).getHint_uzl());
                statement.bindString(11, details.get(i).getName_en());
                statement.bindString(12, details.get(i).getHint_ru());
                statement.bindString(13, details.get(i).is_read_only());
                statement.bindString(14, details.get(i).getHint_en());
                statement.bindString(15, details.get(i).getCode());
                statement.bindString(16, details.get(i).getMandatory());
                statement.bindString(17, details.get(i).getName_uzc());
                statement.bindString(18, details.get(i).getGroup_ord());
                statement.bindString(19, details.get(i).getDef_value());
                statement.bindString(20, details.get(i).getIcon_name());
                statement.bindString(21, details.get(i).getLevel_position());
                statement.bindString(22, details.get(i).getRef_code());
                Log.d("TAG", "insertPaymentDetailsList: " + details.get(i).getName_ru());
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.writeErrorLog(e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
    }

    //------- insert ref param list -----
    public void insertRefParamList(List<PaymentReference> refParam) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The table and column names are written literally here rather than taken from
            // companion constants. They match the references_list definition in createTables.
            String sql = "INSERT INTO references_list (ref_code, code, name_ru, name_en, name_uzc, name_uzl, ord)VALUES(?,?,?,?,?,?,?)";
            db.beginTransaction();
            SQLiteStatement statement = db.compileStatement(sql);
            // Each entry gets the same name fallback and apostrophe replacement as the other
            // insert methods before its seven values are bound.
            for (int i = 0; i < refParam.size(); i++) {
                refParam.get(i).setName_en(checkForEmpty(refParam.get(i).getName_en(), refParam.get(i).getName_ru()));
                refParam.get(i).setName_uzl(checkForEmpty(refParam.get(i).getName_uzl(), refParam.get(i).getName_ru()));
                refParam.get(i).setName_uzc(checkForEmpty(refParam.get(i).getName_uzc(), refParam.get(i).getName_ru()));
                statement.clearBindings();
                statement.bindString(1, refParam.get(i).getRef_code());
                statement.bindString(2, refParam.get(i).getCode());
                statement.bindString(3, refParam.get(i).getName_ru());
                statement.bindString(4, refParam.get(i).getName_en());
                statement.bindString(5, refParam.get(i).getName_uzc());
                statement.bindString(6, refParam.get(i).getName_uzl());
                statement.bindString(7, refParam.get(i).getOrder());
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.writeErrorLog(e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
    }

    //------- insert mobile url list -----
    public void insertMobileUrl(List<MobileUrl> urls) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // URLs are stored exactly as given, with no fallback or character replacement, so all
            // six values must be non-null.
            String sql = "INSERT INTO ".concat(PaymentParams.Companion.getMOBILE_URLS())
                    .concat("(url_en, url_uzl, url_uzc,url_ru,code,discription)")
                    .concat("VALUES")
                    .concat("(?,?,?,?,?,?)");

            db.beginTransaction();
            SQLiteStatement statement = db.compileStatement(sql);
            // A plain INSERT, and this class has no method that clears this table. Repeated calls
            // with the same code add rows that getMobileUrl then chooses among.
            for (int i = 0; i < urls.size(); i++) {
                statement.clearBindings();
                statement.bindString(1, urls.get(i).getUrl_en());
                statement.bindString(2, urls.get(i).getUrl_uzl());
                statement.bindString(3, urls.get(i).getUrl_uzc());
                statement.bindString(4, urls.get(i).getUrl_ru());
                statement.bindString(5, urls.get(i).getCode());
                statement.bindString(6, urls.get(i).getDescription());
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.writeErrorLog(e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties groups, payment details, references and services, in that order. URLs, version_code
     * and UsedServices are kept. clearGroupListTable and clearServiceListTable catch their own
     * errors, so this catch only sees failures from the two middle calls. If the detail table
     * fails, the reference and service tables are skipped.
     */
    public void clearAll() {
        try {
            clearGroupListTable();
            clearpaymentDetailTable();
            clearRefParamTable();
            clearServiceListTable();
        } catch (Exception e) {
        }
    }

    /**
     * Returns name when curEBC is null or empty. That fallback is returned unchanged, so its
     * apostrophes are kept and it may itself be null.
     */
    private String checkForEmpty(String curEBC, String name) {
        if (curEBC == null || curEBC.isEmpty()) {
            return name;
        }
        // replaceAll takes a regex, but a single quote has no special meaning there, so every
        // apostrophe is swapped literally: "O'zbek" becomes "O`zbek".
        curEBC = curEBC.replaceAll("'", "`");
        return curEBC;
    }


}
