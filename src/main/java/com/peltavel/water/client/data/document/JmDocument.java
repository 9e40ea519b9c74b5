/*
 * Holds one field-survey document record that is filled from JSON, from a parcel, or field by
 * field from form widgets. Gson reads and writes it through the serialized names, and the
 * Parcelable methods move it between Android components. The constructor from a parcel and
 * writeToParcel must keep the same field order. Most yes/no answers are stored as ints that have
 * three states: 1, 0 and -1 for unset. The getters turn these ints into radio-button ids,
 * booleans, colors or display strings, and the setters turn radio ids, Booleans or checkbox sets
 * back into stored values.
 */
package com.peltavel.water.client.data.document;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

import com.peltavel.water.client.R;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;
import com.peltavel.water.client.data.JsonModel;
import com.peltavel.water.client.data.document.file.JmFile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and also have getters and setters. Some getters with a required flag swap null
 * for an empty string, and the list getters create their list when it is null.
 */
public class JmDocument extends JsonModel implements Parcelable {
    /**
     * Android uses this to rebuild a document from a parcel through the constructor that reads
     * one, and to size typed arrays when passing arrays of documents.
     */
    public static final Parcelable.Creator<JmDocument> CREATOR = new Creator<JmDocument>() {
        @Override
        public JmDocument createFromParcel(Parcel source) {
            return new JmDocument(source);
        }

        @Override
        public JmDocument[] newArray(int size) {
            return new JmDocument[size];
        }
    };
    /**
     * Marked transient, so Gson neither writes nor reads it. writeToParcel also skips it, so a
     * document rebuilt from a parcel has 0 here until setViewType is called again.
     */
    public transient int mViewType;
    /**
     * مجوز استقرار = 1
     * مجوز استقرار ندارند = 0
     * default value = -1
     */
    @Expose
    @SerializedName("deploymentlicense")
    public int mDeploymentlicense = -1;

    /**
     * مجوز بهره برداری = 1
     * مجوز بهره برداری ندارند = 0
     * default value = -1
     */
    @Expose
    @SerializedName("usageCertificate")
    public int mUsageCertificate = -1;

    /**
     * رعایت حریم = 1
     * رعایت حریم  ندارند = 0
     * default value = -1
     */
    @Expose
    @SerializedName("raayatHarim")
    public int mRaayatHarim = -1;

    /**
     * سیستم تصفیه فعال = 1
     * سیستم تصفیه غیرفعال = 0
     * default value = -1
     */
    @Expose
    @SerializedName("waterRefineryStatus")
    public int mWaterRefineryStatus = -1;

    /**
     * سامانه مانیتورینگ خودکار = 1
     * سامانه مانیتورینگ خودکار ندارد = 0
     * default value = -1
     */
    @Expose
    @SerializedName("automaticMonitoringSystem")
    public int mAutomaticMonitoringSystem = -1;

    /**
     * سیستم تصفیه آب = 1
     * سیستم تصفیه آب ندارند = 0
     * default value = -1
     */
    @Expose
    @SerializedName("waterPurificationSystem")
    public int mWaterPurificationSystem = -1;

    /**
     * سیستم تصفیه لجن = 1
     * سیستم تصفیه لجن ندارند = 0
     * default value = -1
     */
    @Expose
    @SerializedName("sludgeFiltrationSystem")
    public int mSludgeFiltrationSystem = -1;

    /**
     * با پسماند شهری = 1
     * بدون پسماند شهری = 0
     * default value = -1
     */
    @Expose
    @SerializedName("howToRemoveSludge")
    public int mHowToRemoveSludge = -1;

    @Expose
    @SerializedName("id")
    public String mDocumentId;

    @Expose
    @SerializedName("date")
    public String mDate;

    /**
     * Compared with REPORT_STATUS_WAITING_FOR_EDIT (1) and REPORT_STATUS_EDITED_BEFORE (2) when
     * choosing a status label and color. Any other value, including the default 0, counts as
     * unknown.
     */
    @Expose
    @SerializedName("reportStatus")
    public int mDocumentStatus;

    @Expose
    @SerializedName("token")
    public String mToken;

    @Expose
    @SerializedName("nameOfStudyArea")
    public String mNameOfStudyArea;

    @Expose
    @SerializedName("unitType")
    public String mUnitType;

    @Expose
    @SerializedName("unitName")
    public String mUnitName;

    @Expose
    @SerializedName("productionType")
    public String mProductionType;

    @Expose
    @SerializedName("productionRate")
    public String mProductionRate;

    @Expose
    @SerializedName("ownerName")
    public String mOwnersName;

    @Expose
    @SerializedName("ownerType")
    public String mOwnerType;

    @Expose
    @SerializedName("company")
    public String mCompany;

    @Expose
    @SerializedName("ownerPhone")
    public String mOwnerPhone;

    @Expose
    @SerializedName("county")
    public String mCounty;

    @Expose
    @SerializedName("part")
    public String mPart;

    @Expose
    @SerializedName("village")
    public String mVillage;

    @Expose
    @SerializedName("waterSource")
    public String mWaterSource;

    /**
     * A zero here means nothing was entered: getAmountWaterConsumedString shows it as an empty
     * string.
     */
    @Expose
    @SerializedName("amountWaterConsumed")
    public long mAmountWaterConsumed;

    @Expose
    @SerializedName("wasteWaterValue")
    public long mWasteWaterValue;

    /**
     * This list and the exit-location list below may be null after JSON or parcel input.
     * getDeploymentLocation and getPasabExitLocation replace null with an empty list that they
     * store.
     */
    @Expose
    @SerializedName("deploymentLocation")
    public List<JmCoordinate> mDeploymentLocation;

    @Expose
    @SerializedName("exitLocation")
    public List<JmCoordinate> mPasabExitLocation;

    @Expose
    @SerializedName("river")
    public String mDistanceRiver;

    @Expose
    @SerializedName("pit")
    public String mDistancePit;

    @Expose
    @SerializedName("fountain")
    public String mDistanceFountain;

    @Expose
    @SerializedName("qanat")
    public String mDistanceQanat;

    @Expose
    @SerializedName("abBandan")
    public String mDistanceAbBandan;

    @Expose
    @SerializedName("shabakeRostaii")
    public String mDistanceShabakeRostaii;

    @Expose
    @SerializedName("shabakeShahri")
    public String mDistanceShabakeShahri;

    @Expose
    @SerializedName("mizanHarimKeify")
    public String mDistanceMizanHarimKeify;

    @Expose
    @SerializedName("wastewaterTreatmentMethod")
    public String mWastewaterTreatmentMethod;

    @Expose
    @SerializedName("refineryChosed")
    public String mRefineryChosed;

    @Expose
    @SerializedName("wastewaterReceivingSource")
    public String mWastewaterReceivingSource;

    @Expose
    @SerializedName("dischargeLocation")
    public String mDischargeLocation;

    @Expose
    @SerializedName("typeOfWasteDisposal")
    public String mTypeOfWasteDisposal;

    @Expose
    @SerializedName("typeSeparateDisposal")
    public String mTypeSeparateDisposal;

    @Expose
    @SerializedName("amountOfWasteProduced")
    public String mAmountOfWasteProduced;

    @Expose
    @SerializedName("typeOfWaste")
    public String mTypeOfWaste;

    @Expose
    @SerializedName("dailyAmountOfWaste")
    public String mDailyAmountOfWaste;

    @Expose
    @SerializedName("type")
    public String mType;

    @Expose
    @SerializedName("description")
    public String mDescription;

    /**
     * Either empty or the exact text passed to setWaterMeterStations while it was checked.
     * isWaterMeterStationsChecked compares the whole string with a string resource.
     */
    @Expose
    @SerializedName("waterMeterStations")
    public String mWaterMeterStations;

    /**
     * This field, mInletofsewage and mHarvestOfTheRiver hold the texts of the checked boxes joined
     * by commas, as built by their CheckBox setters.
     */
    @Expose
    @SerializedName("entranceToTheRiver")
    public String mEntranceToTheRiver;

    @Expose
    @SerializedName("inletofsewage")
    public String mInletofsewage;

    @Expose
    @SerializedName("entranceToTheRiverDescription")
    public String mDescriptionInletofsewage;

    @Expose
    @SerializedName("harvestOfTheRiver")
    public String mHarvestOfTheRiver;

    @Expose
    @SerializedName("harvestOfTheRiverDescription")
    public String mHarvestOfTheRiverDescription;

    /**
     * May be null until getFiles creates an empty list in its place.
     */
    @Expose
    @SerializedName("files")
    public List<JmFile> mFiles;

    /**
     * Leaves every tri-state int at its initializer of -1 and every other field at its Java
     * default. Gson uses a no-argument constructor when one exists, so keys missing from the JSON
     * keep these defaults.
     */
    public JmDocument() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A parcel holds no field names,
     * so adding, removing or reordering a field here without the same change there shifts every
     * later value into the wrong field.
     */
    public JmDocument(Parcel in) {
        this.mDocumentId = in.readString();
        this.mDate = in.readString();
        this.mDocumentStatus = in.readInt();
        this.mToken = in.readString();
        this.mNameOfStudyArea = in.readString();
        this.mUnitType = in.readString();
        this.mUnitName = in.readString();
        this.mProductionType = in.readString();
        this.mProductionRate = in.readString();
        this.mOwnersName = in.readString();
        this.mOwnerType = in.readString();
        this.mCompany = in.readString();
        this.mOwnerPhone = in.readString();
        this.mCounty = in.readString();
        this.mPart = in.readString();
        this.mVillage = in.readString();
        // The two license ints come between the village string and the water-source string,
        // matching their place in writeToParcel. They are not grouped with the other tri-state
        // ints.
        this.mDeploymentlicense = in.readInt();
        this.mUsageCertificate = in.readInt();
        this.mWaterSource = in.readString();
        this.mAmountWaterConsumed = in.readLong();
        this.mWasteWaterValue = in.readLong();
        // Returns null when writeTypedList was given a null list, so a null list stays null after
        // a round trip.
        this.mDeploymentLocation = in.createTypedArrayList(JmCoordinate.CREATOR);
        this.mPasabExitLocation = in.createTypedArrayList(JmCoordinate.CREATOR);
        this.mDistanceRiver = in.readString();
        this.mDistancePit = in.readString();
        this.mDistanceFountain = in.readString();
        this.mDistanceQanat = in.readString();
        this.mDistanceAbBandan = in.readString();
        this.mDistanceShabakeRostaii = in.readString();
        this.mDistanceShabakeShahri = in.readString();
        this.mDistanceMizanHarimKeify = in.readString();
        this.mRaayatHarim = in.readInt();
        this.mWaterRefineryStatus = in.readInt();
        this.mAutomaticMonitoringSystem = in.readInt();
        this.mWaterPurificationSystem = in.readInt();
        this.mSludgeFiltrationSystem = in.readInt();
        this.mHowToRemoveSludge = in.readInt();
        this.mWastewaterTreatmentMethod = in.readString();
        this.mRefineryChosed = in.readString();
        this.mWastewaterReceivingSource = in.readString();
        this.mDischargeLocation = in.readString();
        this.mTypeOfWasteDisposal = in.readString();
        this.mTypeSeparateDisposal = in.readString();
        this.mAmountOfWasteProduced = in.readString();
        this.mTypeOfWaste = in.readString();
        this.mDailyAmountOfWaste = in.readString();
        this.mType = in.readString();
        this.mDescription = in.readString();
        this.mWaterMeterStations = in.readString();
        this.mEntranceToTheRiver = in.readString();
        this.mInletofsewage = in.readString();
        this.mDescriptionInletofsewage = in.readString();
        this.mHarvestOfTheRiver = in.readString();
        this.mHarvestOfTheRiverDescription = in.readString();
        // The last value in the parcel. Anything added to the document must be read after it only
        // if writeToParcel also writes it last.
        this.mFiles = in.createTypedArrayList(JmFile.CREATOR);
    }

    /**
     * Gives the caller a choice. With required false the stored value comes back unchanged, null
     * included. With required true, null becomes "" so it can be shown or sent without a null
     * check. An empty string that was stored stays empty either way.
     */
    private String getNonNullString(String s, boolean required) {
        if (!required)
            return s;

        return s == null ? "" : s;
    }

    /**
     * Returns "" when the field is null and the stored text otherwise. The flag does not change
     * the result.
     */
    public String getAmountOfWasteProduced(boolean required) {
        return mAmountOfWasteProduced == null ? "" : mAmountOfWasteProduced;
    }

    public long getAmountWaterConsumed() {
        return mAmountWaterConsumed;
    }

    /**
     * Turns the stored amount into display text, with 0 read as "not entered". For example 0 gives
     * "" and 1500 gives "1500". Negative values are printed with their sign.
     */
    public String getAmountWaterConsumedString() {
        return (mAmountWaterConsumed == 0) ? "" : "" + mAmountWaterConsumed;
    }

    public int getAutomaticMonitoringSystem() {
        return mAutomaticMonitoringSystem;
    }

    /**
     * Maps the tri-state value to a radio id. 1 gives the "have" id and 0 gives the "dont_have"
     * id. Anything else, including the default -1, gives -1, the value Android uses for no view
     * id, so no button is picked.
     */
    public int getAutomaticMonitoringSystemCheckId() {
        if (mAutomaticMonitoringSystem == 1)
            return R.id.doc_radio_system_payesh_automatic_sub_have;
        else if (mAutomaticMonitoringSystem == 0)
            return R.id.doc_radio_system_payesh_automatic_sub_dont_have;
        else
            return -1;
    }

    public String getCompany() {
        return mCompany;
    }

    public String getCounty(boolean required) {
        return getNonNullString(mCounty, required);
    }

    public String getDailyAmountOfWaste(boolean required) {
        return getNonNullString(mDailyAmountOfWaste, required);
    }

    public String getDate() {
        return mDate == null ? "" : mDate;
    }

    /**
     * Creates the list on first use and keeps it in the field. Items a caller adds to the returned
     * list therefore stay in the document and are later written out with it.
     */
    public List<JmCoordinate> getDeploymentLocation() {
        if (mDeploymentLocation == null)
            mDeploymentLocation = new ArrayList<>();
        return mDeploymentLocation;
    }

    /**
     * default value return value if @var mDeploymentlicense == -1 is false
     */
    public boolean getDeploymentlicense() {
        // Gives true only for 1. Both 0 ("has none") and -1 (unset) give false, so this result
        // cannot tell those two apart; use getDeploymentlicenseCheckId when the difference
        // matters.
        return mDeploymentlicense == 1;
    }

    /**
     * Unlike several other CheckId getters, this one never returns -1. Any value other than 1 or 0
     * selects the explicit "unknown" radio button.
     */
    public int getDeploymentlicenseCheckId() {
        if (mDeploymentlicense == 1)
            return R.id.doc_radio_permission_esteghrar_have;

        if (mDeploymentlicense == 0)
            return R.id.doc_radio_permission_esteghrar_dont_have;

        return R.id.doc_radio_permission_esteghrar_unknown;
    }

    public String getDescriptionSewerEntrance(boolean required) {
        return getNonNullString(mDescriptionInletofsewage, required);
    }

    public String getDistanceAbBandan(boolean required) {
        return getNonNullString(mDistanceAbBandan, required);
    }

    public String getDistanceFountain(boolean required) {
        return getNonNullString(mDistanceFountain, required);
    }

    public String getDistanceMizanHarimKeify(boolean required) {
        return getNonNullString(mDistanceMizanHarimKeify, required);
    }

    public String getDistancePit(boolean required) {
        return getNonNullString(mDistancePit, required);
    }

    public String getDistanceQanat(boolean required) {
        return getNonNullString(mDistanceQanat, required);
    }

    public String getDistanceRiver(boolean required) {
        return getNonNullString(mDistanceRiver, required);
    }

    public String getDistanceShabakeRostaii(boolean required) {
        return getNonNullString(mDistanceShabakeRostaii, required);
    }

    public String getDistanceShabakeShahri(boolean required) {
        return getNonNullString(mDistanceShabakeShahri, required);
    }

    public String getDocumentId() {
        return mDocumentId;
    }

    public int getDocumentStatus() {
        return mDocumentStatus;
    }

    /**
     * Status codes compared with mDocumentStatus. Values received from the server or set through
     * setReportStatus are expected to use these numbers.
     */
    public static int REPORT_STATUS_WAITING_FOR_EDIT = 1;
    public static int REPORT_STATUS_EDITED_BEFORE = 2;

    /**
     * Picks a localized label from the status code, using the same branch order as
     * getDocumentStatusColor. 1 gives the waiting text, 2 gives the registered text, and any other
     * value gives the generic unknown text.
     */
    public String getDocumentStatus(Context context) {
        if (mDocumentStatus == REPORT_STATUS_WAITING_FOR_EDIT)
            return context.getString(R.string.document_waiting_for_register);

        if (mDocumentStatus == REPORT_STATUS_EDITED_BEFORE)
            return context.getString(R.string.document_registered_before);

        return context.getString(R.string.unknown);
    }

    /**
     * Picks a color for the status code: orange for 1, green for 2, and the normal body-text color
     * for anything else. The resources are looked up through the given Context each time.
     */
    public int getDocumentStatusColor(Context context) {
        if (mDocumentStatus == REPORT_STATUS_WAITING_FOR_EDIT)
            return context.getResources().getColor(R.color.colorOrange);

        if (mDocumentStatus == REPORT_STATUS_EDITED_BEFORE)
            return context.getResources().getColor(R.color.colorGreen);

        return context.getResources().getColor(R.color.colorTextBlackBody);
    }

    public String getEntranceToTheRiver() {
        return mEntranceToTheRiver;
    }

    /**
     * Like the coordinate getters, this creates and stores an empty list when the field is null,
     * so the caller always gets the list the document holds.
     */
    public List<JmFile> getFiles() {
        if (mFiles == null)
            mFiles = new ArrayList<>();
        return mFiles;
    }

    public String getHarvestOfTheRiver() {
        return mHarvestOfTheRiver;
    }

    public String getHarvestOfTheRiverDescription(boolean required) {
        return getNonNullString(mHarvestOfTheRiverDescription, required);
    }

    public int getHowToRemoveSludge() {
        return mHowToRemoveSludge;
    }

    public int getHowToRemoveSludgeCheckId() {
        if (mHowToRemoveSludge == 1)
            return R.id.doc_radio_dafe_lajan_sub_with_pasmand_shahri;
        else if (mHowToRemoveSludge == 0)
            return R.id.doc_radio_dafe_lajan_sub_without_pasmand_shahri;
        else
            return -1;
    }

    public String getKarbariDescription(boolean required) {
        return getNonNullString(mDescription, required);
    }

    public String getMahaleTakhliePasab() {
        return mDischargeLocation;
    }

    public String getManbaPazirandePasab() {
        return mWastewaterReceivingSource;
    }

    public String getNameOfStudyArea(boolean required) {
        return getNonNullString(mNameOfStudyArea, required);
    }

    public String getOwnerPhone(boolean required) {
        return getNonNullString(mOwnerPhone, required);
    }

    public String getOwnerType(boolean required) {
        return getNonNullString(mOwnerType, required);
    }

    /**
     * Matches the stored owner type against two localized string resources. A value saved while
     * one locale was active may match no option under another locale. Null, empty or unmatched
     * values all give -1, so no radio button is picked.
     */
    public int getOwnerTypeCheckId(Context context) {
        if (mOwnerType == null || mOwnerType.equals(""))
            return -1;

        if (mOwnerType.equals(context.getString(R.string.haghighi)))
            return R.id.doc_radio_owner_type_haghigi;

        if (mOwnerType.equals(context.getString(R.string.hoghoghi)))
            return R.id.doc_radio_owner_type_hoghoghi;

        return -1;
    }

    public String getOwnersName(boolean required) {
        return getNonNullString(mOwnersName, required);
    }

    public String getPart(boolean required) {
        return getNonNullString(mPart, required);
    }

    /**
     * Creates and stores an empty list when the field is null, like getDeploymentLocation.
     */
    public List<JmCoordinate> getPasabExitLocation() {
        if (mPasabExitLocation == null)
            mPasabExitLocation = new ArrayList<>();
        return mPasabExitLocation;
    }

    public String getProductionRate() {
        return mProductionRate;
    }

    public String getProductionType(boolean required) {
        return getNonNullString(mProductionType, required);
    }

    public int getRaayatHarim() {
        return mRaayatHarim;
    }

    /**
     * Any value other than 1 or 0, including the default -1, maps to the explicit "unknown" radio
     * button, not to -1.
     */
    public int getRaayatHarimKeyfiCheckId() {
        if (mRaayatHarim == 1)
            return R.id.doc_radio_harime_keyfi_done;
        else if (mRaayatHarim == 0)
            return R.id.doc_radio_harime_keyfi_dont;
        else return R.id.doc_radio_harime_keyfi_unknown;
    }

    public String getSewerEnterance() {
        return mInletofsewage;
    }

    public String getShiveyeTasfieFazelab() {
        return mWastewaterTreatmentMethod;
    }

    public String getShiveyeTasfieFazelab_TasfieKhane() {
        return mRefineryChosed;
    }

    public int getSludgeFiltrationSystem() {
        return mSludgeFiltrationSystem;
    }

    public int getSludgeFiltrationSystemCheckId() {
        if (mSludgeFiltrationSystem == 1)
            return R.id.doc_radio_system_tasfie_lajan_sub_have;
        else if (mSludgeFiltrationSystem == 0)
            return R.id.doc_radio_system_tasfie_lajan_sub_dont_have;
        else
            return -1;
    }

    public String getToken() {
        return mToken;
    }

    public String getType(boolean required) {
        return getNonNullString(mType, required);
    }

    public String getTypeOfWaste() {
        return mTypeOfWaste;
    }

    public String getTypeOfWasteDisposal() {
        return mTypeOfWasteDisposal;
    }

    public String getTypeSeparateDisposal() {
        return mTypeSeparateDisposal;
    }

    public String getUnitName(boolean required) {
        return getNonNullString(mUnitName, required);
    }

    public String getUnitType() {
        return mUnitType;
    }

    /**
     * default value return value if @var mUsageCertificate == -1 is false
     */
    public boolean getUsageCertificate() {
        return mUsageCertificate == 1;
    }

    /**
     * Follows the same three-way mapping as getDeploymentlicenseCheckId. Unset or unexpected
     * values select the "unknown" button.
     */
    public int getUsageCertificateCheckId() {
        if (mUsageCertificate == 1)
            return R.id.doc_radio_permission_bahre_bardari_have;
        else if (mUsageCertificate == 0)
            return R.id.doc_radio_permission_bahre_bardari_dont_have;
        else return R.id.doc_radio_permission_bahre_bardari_unknown;
    }

    /**
     * Returns the in-memory view type only. It is 0 on a fresh document and after a parcel or JSON
     * round trip.
     */
    public int getViewType() {
        return mViewType;
    }

    public String getVillage(boolean required) {
        return getNonNullString(mVillage, required);
    }

    public long getWasteWaterValue() {
        return mWasteWaterValue;
    }

    /**
     * Same blank-for-zero rule as getAmountWaterConsumedString: 0 gives "" and 250 gives "250".
     */
    public String getWasteWaterValueString() {
        return (mWasteWaterValue == 0) ? "" : "" + mWasteWaterValue;
    }

    public String getWaterMeterStations() {
        return mWaterMeterStations;
    }

    public int getWaterPurificationSystem() {
        return mWaterPurificationSystem;
    }

    public int getWaterPurificationSystemCheckId() {
        if (mWaterPurificationSystem == 1)
            return R.id.doc_radio_system_tasfie_ab_have;
        else if (mWaterPurificationSystem == 0)
            return R.id.doc_radio_system_tasfie_ab_dont_have;
        else
            return -1;
    }

    public int getWaterRefineryStatus() {
        return mWaterRefineryStatus;
    }

    /**
     * 1 gives the "active" id and 0 gives the "deactive" id. Every other value falls through to
     * -1, which leaves the group with nothing selected.
     */
    public int getWaterRefineryStatusCheckId() {
        if (mWaterRefineryStatus == 1)
            return R.id.doc_radio_system_tasfie_active;
        else if (mWaterRefineryStatus == 0)
            return R.id.doc_radio_system_tasfie_deactive;
        return -1;
    }

    public String getWaterSource() {
        return mWaterSource;
    }

    /**
     * check when show on view
     */
    public boolean isEntranceToTheRiverChecked(Context context) {
        // A null field means nothing was ever set, so the box shows as unchecked.
        if (mEntranceToTheRiver == null)
            return false;

        // Compares the whole stored string with one resource text. setEntranceToTheRiver stores
        // the checked box texts joined by commas, so this is true only when the stored value is
        // exactly that single text. For example "X" matches, but "X,Y" does not.
        return mEntranceToTheRiver.equals(context.getString(R.string.vorodi_rodkhane_nahr));
    }

    /**
     * check when show on view
     */
    public boolean isHarvestOfTheRiverChecked(String text) {
        // A null field means nothing was ever saved, so no option is reported as checked.
        if (mHarvestOfTheRiver == null)
            return false;

        // Splits the comma-joined value and needs an exact, case-sensitive match with one part.
        // For example, with "A,B" the text "B" gives true, but "b" or " B" give false. A stored ""
        // gives the single part "", so only an empty text matches it.
        for (String key : mHarvestOfTheRiver.split(","))
            if (key.equals(text))
                return true;
        return false;
    }

    /**
     * Same check as isHarvestOfTheRiverChecked, run on mInletofsewage. A null field gives false,
     * and otherwise one of the comma-separated parts must equal the text exactly.
     */
    public boolean isSewerEnteranceChecked(String text) {
        if (mInletofsewage == null)
            return false;

        for (String key : mInletofsewage.split(","))
            if (key.equals(text))
                return true;
        return false;
    }

    /**
     * True only when the whole stored value equals the station resource text. The "" stored by an
     * unchecked setWaterMeterStations call gives false.
     */
    public boolean isWaterMeterStationsChecked(Context context) {
        if (mWaterMeterStations == null)
            return false;
        return mWaterMeterStations.equals(context.getString(R.string.absanji_station));
    }

    /**
     * Stores the text as given, null included. getAmountOfWasteProduced turns null into "" when it
     * is read.
     */
    public void setAmountOfWasteProduced(String amountOfWasteProduced) {
        mAmountOfWasteProduced = amountOfWasteProduced;
    }

    public void setAmountWaterConsumed(long amountWaterConsumed) {
        mAmountWaterConsumed = amountWaterConsumed;
    }

    public void setAutomaticMonitoringSystem(int automaticMonitoringSystem) {
        this.mAutomaticMonitoringSystem = automaticMonitoringSystem;
    }

    /**
     * use radio options for inputs
     */
    public void setAutomaticMonitoringSystem(Boolean has) {
        // Maps a Boolean to the tri-state int: true gives 1, false gives 0, and null gives -1
        // (unset). Passing null makes getAutomaticMonitoringSystemCheckId return -1 again.
        if (has == null)
            this.mAutomaticMonitoringSystem = -1;
        else
            this.mAutomaticMonitoringSystem = has ? 1 : 0;
    }

    public void setCompany(String company) {
        this.mCompany = company;
    }

    public void setCounty(String county) {
        this.mCounty = county;
    }

    public void setDailyAmountOfWaste(String dailyAmountOfWaste) {
        this.mDailyAmountOfWaste = dailyAmountOfWaste;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list also change this document.
     * Null is allowed; getDeploymentLocation replaces it later.
     */
    public void setDeploymentLocation(List<JmCoordinate> deploymentLocation) {
        this.mDeploymentLocation = deploymentLocation;
    }

    /**
     * use radio options for inputs
     */
    public void setDeploymentlicense(int checkedId, int id_have, int id_not_have) {
        // Compares the checked radio id with the two given ids. A match with id_have gives 1, a
        // match with id_not_have gives 0, and anything else, such as -1 from an empty group or the
        // "unknown" button, gives -1. If both given ids are equal, the id_have branch wins.
        if (checkedId == id_have) {
            this.mDeploymentlicense = 1;
        } else if (checkedId == id_not_have)
            this.mDeploymentlicense = 0;
        else
            this.mDeploymentlicense = -1;
    }

    public void setDescriptionInletofsewage(String descriptionInletofsewage) {
        mDescriptionInletofsewage = descriptionInletofsewage;
    }

    public void setDistanceAbBandan(String distanceAbBandan) {
        this.mDistanceAbBandan = distanceAbBandan;
    }

    public void setDistanceFountain(String distanceFountain) {
        this.mDistanceFountain = distanceFountain;
    }

    public void setDistanceMizanHarimKeify(String distanceMizanHarimKeify) {
        this.mDistanceMizanHarimKeify = distanceMizanHarimKeify;
    }

    public void setDistancePit(String distancePit) {
        this.mDistancePit = distancePit;
    }

    public void setDistanceQanat(String distanceQanat) {
        this.mDistanceQanat = distanceQanat;
    }

    public void setDistanceRiver(String distanceRiver) {
        this.mDistanceRiver = distanceRiver;
    }

    public void setDistanceShabakeRostaii(String distanceShabakeRostaii) {
        this.mDistanceShabakeRostaii = distanceShabakeRostaii;
    }

    public void setDistanceShabakeShahri(String distanceShabakeShahri) {
        this.mDistanceShabakeShahri = distanceShabakeShahri;
    }

    public void setDocumentId(String documentId) {
        this.mDocumentId = documentId;
    }

    /**
     * Each argument must be non-null, since every box is dereferenced. With no arguments, or no
     * checked boxes, the field becomes "" rather than null.
     */
    public void setEntranceToTheRiver(CheckBox... checkBoxes) {
        StringBuilder sb = new StringBuilder();
        for (CheckBox checkBox : checkBoxes)
            if (checkBox.isChecked()) {
                // Adds a comma only between items, so the result has no leading or trailing comma.
                // For example, boxes with texts A (checked), B (unchecked) and C (checked) give
                // "A,C", in argument order.
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(checkBox.getText().toString());
            }
        // Replaces any earlier value fully. Boxes that are not passed in this call are dropped
        // from the field.
        mEntranceToTheRiver = sb.toString();
    }

    public void setFiles(List<JmFile> files) {
        mFiles = files;
    }

    /**
     * Builds the comma-joined list the same way as setEntranceToTheRiver: checked boxes only, in
     * argument order, and "" when none are checked. isHarvestOfTheRiverChecked later splits this
     * value on commas, so a box text that holds a comma would be read back as two entries.
     */
    public void setHarvestOfTheRiver(CheckBox... checkBoxes) {
        StringBuilder sb = new StringBuilder();
        for (CheckBox checkBox : checkBoxes)
            if (checkBox.isChecked()) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(checkBox.getText().toString());
            }
        mHarvestOfTheRiver = sb.toString();
    }

    public void setHarvestOfTheRiverDescription(String harvestOfTheRiverDescription) {
        mHarvestOfTheRiverDescription = harvestOfTheRiverDescription;
    }

    public void setHowToRemoveSludge(int howToRemoveSludge) {
        this.mHowToRemoveSludge = howToRemoveSludge;
    }

    /**
     * use radio options for inputs
     */
    public void setHowToRemoveSludge(Boolean has) {
        // null gives -1, true gives 1 and false gives 0. The "with" and "without" radio ids in
        // getHowToRemoveSludgeCheckId match 1 and 0.
        if (has == null)
            this.mHowToRemoveSludge = -1;
        else
            this.mHowToRemoveSludge = has ? 1 : 0;
    }

    public void setKarbariDescription(String description) {
        this.mDescription = description;
    }

    public void setMahaleTakhliePasab(String mahaleTakhliePasab) {
        this.mDischargeLocation = mahaleTakhliePasab;
    }

    public void setManbaPazirandePasab(String manbaPazirandePasab) {
        this.mWastewaterReceivingSource = manbaPazirandePasab;
    }

    public void setNameOfStudyArea(String nameOfStudyArea) {
        this.mNameOfStudyArea = nameOfStudyArea;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.mOwnerPhone = ownerPhone;
    }

    public void setOwnerType(String ownerType) {
        this.mOwnerType = ownerType;
    }

    public void setOwnersName(String ownersName) {
        this.mOwnersName = ownersName;
    }

    public void setPart(String part) {
        this.mPart = part;
    }

    public void setPasabExitLocation(List<JmCoordinate> pasabExitLocation) {
        this.mPasabExitLocation = pasabExitLocation;
    }

    public void setProductionRate(String productionRate) {
        this.mProductionRate = productionRate;
    }

    public void setProductionType(String productionType) {
        this.mProductionType = productionType;
    }

    public void setRaayatHarim(int raayatHarim) {
        this.mRaayatHarim = raayatHarim;
    }

    /**
     * use radio options for inputs
     */
    public void setRaayatHarim(int checkedId, int id_have, int id_not_have) {
        // Same radio-id mapping as setDeploymentlicense: id_have gives 1, id_not_have gives 0, and
        // any other id gives -1. That -1 is later shown as the "unknown" button by
        // getRaayatHarimKeyfiCheckId.
        if (checkedId == id_have)
            mRaayatHarim = 1;
        else if (checkedId == id_not_have)
            mRaayatHarim = 0;
        else
            mRaayatHarim = -1;
    }

    /**
     * Writes the field that the two getDocumentStatus methods and getDocumentStatusColor read.
     * Values other than the REPORT_STATUS constants show as unknown.
     */
    public void setReportStatus(int status) {
        mDocumentStatus = status;
    }

    /**
     * Joins the texts of checked boxes with commas into mInletofsewage, for example "A,C". No
     * checked boxes gives "". isSewerEnteranceChecked reads the result back by splitting on
     * commas.
     */
    public void setSewerEntrance(CheckBox... checkBoxes) {
        StringBuilder sb = new StringBuilder();
        for (CheckBox checkBox : checkBoxes)
            if (checkBox.isChecked()) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(checkBox.getText().toString());
            }
        mInletofsewage = sb.toString();
    }

    public void setShiveyeTasfieFazelab(String shiveyeTasfieFazelab) {
        this.mWastewaterTreatmentMethod = shiveyeTasfieFazelab;
    }

    public void setShiveyeTasfieFazelab_TasfieKhane(String tasfieKhane) {
        this.mRefineryChosed = tasfieKhane;
    }

    public void setSludgeFiltrationSystem(int sludgeFiltrationSystem) {
        this.mSludgeFiltrationSystem = sludgeFiltrationSystem;
    }

    /**
     * use radio options for inputs
     */
    public void setSludgeFiltrationSystem(Boolean has) {
        if (has == null)
            mSludgeFiltrationSystem = -1;
        else
            mSludgeFiltrationSystem = has ? 1 : 0;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void setTypeOfWaste(String typeOfWaste) {
        this.mTypeOfWaste = typeOfWaste;
    }

    public void setTypeOfWasteDisposal(String typeOfWasteDisposal) {
        this.mTypeOfWasteDisposal = typeOfWasteDisposal;
    }

    public void setTypeSeparateDisposal(String typeSeparateDisposal) {
        this.mTypeSeparateDisposal = typeSeparateDisposal;
    }

    public void setUnitName(String unitName) {
        this.mUnitName = unitName;
    }

    public void setUnitType(String unitType) {
        this.mUnitType = unitType;
    }

    /**
     * use radio options for inputs
     */
    public void setUsageCertificate(int checkedId, int id_have, int id_not_have) {
        // A match with id_have gives 1, a match with id_not_have gives 0, and anything else gives
        // -1. getUsageCertificate then returns true only for 1.
        if (checkedId == id_have)
            mUsageCertificate = 1;
        else if (checkedId == id_not_have)
            mUsageCertificate = 0;
        else
            mUsageCertificate = -1;
    }

    /**
     * Sets the in-memory value only. It is lost on parceling and never sent as JSON.
     */
    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public void setVillage(String village) {
        this.mVillage = village;
    }

    public void setWasteWaterValue(long wasteWaterValue) {
        this.mWasteWaterValue = wasteWaterValue;
    }

    /**
     * Stores "" when unchecked, whatever text is passed. When checked it stores the given text as
     * is, so isWaterMeterStationsChecked is true only if that text equals the station resource.
     */
    public void setWaterMeterStations(String waterMeterStations, boolean checked) {
        if (!checked)
            mWaterMeterStations = "";
        else
            mWaterMeterStations = waterMeterStations;
    }

    public void setWaterPurificationSystem(int waterPurificationSystem) {
        this.mWaterPurificationSystem = waterPurificationSystem;
    }

    /**
     * use radio options for inputs
     */
    public void setWaterPurificationSystem(Boolean has) {
        if (has == null)
            mWaterPurificationSystem = -1;
        else
            mWaterPurificationSystem = has ? 1 : 0;
    }

    public void setWaterRefineryStatus(int waterRefineryStatus) {
        this.mWaterRefineryStatus = waterRefineryStatus;
    }

    /**
     * use radio options for inputs
     */
    public void setWaterRefineryStatus(Boolean has) {
        // Maps true to 1 (active), false to 0 (deactive) and null to -1 (unset), the values
        // getWaterRefineryStatusCheckId turns back into radio ids.
        if (has == null)
            mWaterRefineryStatus = -1;
        else
            mWaterRefineryStatus = has ? 1 : 0;
    }

    public void setWaterSource(String waterSource) {
        this.mWaterSource = waterSource;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the constructor from a parcel reads
     * back. mViewType is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset text fields stay
        // null after a round trip.
        dest.writeString(this.mDocumentId);
        dest.writeString(this.mDate);
        dest.writeInt(this.mDocumentStatus);
        dest.writeString(this.mToken);
        dest.writeString(this.mNameOfStudyArea);
        dest.writeString(this.mUnitType);
        dest.writeString(this.mUnitName);
        dest.writeString(this.mProductionType);
        dest.writeString(this.mProductionRate);
        dest.writeString(this.mOwnersName);
        dest.writeString(this.mOwnerType);
        dest.writeString(this.mCompany);
        dest.writeString(this.mOwnerPhone);
        dest.writeString(this.mCounty);
        dest.writeString(this.mPart);
        dest.writeString(this.mVillage);
        // Tri-state ints are written as they are, so -1 (unset) survives the trip instead of being
        // reset.
        dest.writeInt(this.mDeploymentlicense);
        dest.writeInt(this.mUsageCertificate);
        dest.writeString(this.mWaterSource);
        dest.writeLong(this.mAmountWaterConsumed);
        dest.writeLong(this.mWasteWaterValue);
        // A null list is written as a marker that createTypedArrayList reads back as null. Each
        // coordinate is written through its own Parcelable code.
        dest.writeTypedList(this.mDeploymentLocation);
        dest.writeTypedList(this.mPasabExitLocation);
        dest.writeString(this.mDistanceRiver);
        dest.writeString(this.mDistancePit);
        dest.writeString(this.mDistanceFountain);
        dest.writeString(this.mDistanceQanat);
        dest.writeString(this.mDistanceAbBandan);
        dest.writeString(this.mDistanceShabakeRostaii);
        dest.writeString(this.mDistanceShabakeShahri);
        dest.writeString(this.mDistanceMizanHarimKeify);
        dest.writeInt(this.mRaayatHarim);
        dest.writeInt(this.mWaterRefineryStatus);
        dest.writeInt(this.mAutomaticMonitoringSystem);
        dest.writeInt(this.mWaterPurificationSystem);
        dest.writeInt(this.mSludgeFiltrationSystem);
        dest.writeInt(this.mHowToRemoveSludge);
        dest.writeString(this.mWastewaterTreatmentMethod);
        dest.writeString(this.mRefineryChosed);
        dest.writeString(this.mWastewaterReceivingSource);
        dest.writeString(this.mDischargeLocation);
        dest.writeString(this.mTypeOfWasteDisposal);
        dest.writeString(this.mTypeSeparateDisposal);
        dest.writeString(this.mAmountOfWasteProduced);
        dest.writeString(this.mTypeOfWaste);
        dest.writeString(this.mDailyAmountOfWaste);
        dest.writeString(this.mType);
        dest.writeString(this.mDescription);
        dest.writeString(this.mWaterMeterStations);
        dest.writeString(this.mEntranceToTheRiver);
        dest.writeString(this.mInletofsewage);
        dest.writeString(this.mDescriptionInletofsewage);
        dest.writeString(this.mHarvestOfTheRiver);
        dest.writeString(this.mHarvestOfTheRiverDescription);
        // Written last, matching the last read in the constructor. Each JmFile is flattened
        // through its own writeToParcel.
        dest.writeTypedList(this.mFiles);
    }
}
