/*
 * Turns the credit_detail_layout resource into one object with a typed, final field for each of
 * its views, so callers reach those views through fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed sequence and builds the object only when every lookup succeeds. The first
 * absent id stops binding with a NullPointerException that names that resource, so a partly filled
 * instance is never returned. The nested app bar is held as its own AppBar2Binding rather than as
 * a plain view, and once built the object only hands out views and keeps no changing state.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;
import fido.mkb_mobile.ui.custom_view.MKBGreyNormalButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one reference for each view id in the layout, plus the root. Instances come only from bind
 * through the private constructor, so a caller either gets every field set or gets an exception.
 */
public final class CreditDetailLayoutBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and exposed through getRoot. bind casts the view it is
     * given to ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and assigned once in the constructor. bind has already
     * checked that each one is non-null, and the NonNull annotations rely on that check.
     */
    @NonNull
    public final TextView accDeptArrear;

    @NonNull
    public final TextView accDeptCurr;

    @NonNull
    public final TextView accPercArrear;

    @NonNull
    public final TextView accPercArrear2;

    @NonNull
    public final TextView accPercCurr;

    @NonNull
    public final TextView additionInfo;

    /**
     * Unlike its neighbours, this is a child binding and not a view. bind finds the view with id
     * app_bar and passes it to AppBar2Binding.bind, so the app bar's own children are reached
     * through this object.
     */
    @NonNull
    public final AppBar2Binding appBar;

    @NonNull
    public final ImageView applArrow;

    /**
     * Type comes from the net.cachapa expandablelayout library. If the view under
     * appl_expandable_layout is some other class, its lookup in bind fails with a
     * ClassCastException instead of the missing-id exception.
     */
    @NonNull
    public final ExpandableLayout applExpandableLayout;

    @NonNull
    public final ConstraintLayout applMainLayout;

    /**
     * CardView bound from the appl_mother id. father, further down, is the other CardView in this
     * binding, and the two are looked up separately.
     */
    @NonNull
    public final CardView applMother;

    @NonNull
    public final TextView applProductName;

    @NonNull
    public final TextView applicationAmount;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView claimDate;

    @NonNull
    public final TextView closeDate;

    @NonNull
    public final TextView contractAmount;

    @NonNull
    public final TextView contractCode;

    @NonNull
    public final TextView contractDate;

    @NonNull
    public final TextView creditArrear;

    @NonNull
    public final TextView creditArrearTxt;

    @NonNull
    public final TextView creditCurr;

    @NonNull
    public final TextView creditDateOpen;

    @NonNull
    public final TextView creditDateRedemption;

    @NonNull
    public final TextView creditNumberTitle;

    @NonNull
    public final TextView creditSecurity;

    @NonNull
    public final TextView creditTerm;

    @NonNull
    public final TextView currentRemainder;

    @NonNull
    public final TextView dateContract;

    @NonNull
    public final TextView dateTimeAppl;

    @NonNull
    public final TextView dateTimeInitiation;

    @NonNull
    public final TextView debitPercent;

    @NonNull
    public final TextView deptArrear;

    @NonNull
    public final TextView deptCurr;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView error;

    @NonNull
    public final TextView errorAppl;

    @NonNull
    public final TextView errorTxt;

    @NonNull
    public final TextView errorTxtAppl;

    /**
     * Second ExpandableLayout, bound from expandable_layout. It is a separate view object from
     * applExpandableLayout and gets its own lookup and null check.
     */
    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final TextView expiredPercent;

    @NonNull
    public final TextView expiredRemainder;

    @NonNull
    public final CardView father;

    @NonNull
    public final TextView filialAccept;

    /**
     * Field type is the project's grey button class from ui.custom_view, and repaymentButton uses
     * the same class. If the layout declares a different button class under graph_button, the
     * lookup in bind fails.
     */
    @NonNull
    public final MKBGreyNormalButton graphButton;

    @NonNull
    public final TextView guarType;

    @NonNull
    public final TextView guarTypeAppl;

    @NonNull
    public final TextView initiationDate;

    @NonNull
    public final TextView interestAccount;

    /**
     * Only field typed with the green button variant. The layout must keep that class, or a
     * subclass of it, under issue_button.
     */
    @NonNull
    public final MKBGreenNormalButton issueButton;

    @NonNull
    public final TextView loanAccount;

    @NonNull
    public final TextView loanTerm;

    /**
     * ConstraintLayout found by id inside the tree. It is stored apart from rootView, which bind
     * accepts as given without any id check.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView mfo;

    @NonNull
    public final TextView openDate;

    @NonNull
    public final TextView overdueDebtAccount;

    @NonNull
    public final TextView overdueInterestPercent;

    @NonNull
    public final TextView overdueOnDebt;

    @NonNull
    public final TextView percArrear;

    @NonNull
    public final TextView percCurr;

    @NonNull
    public final TextView percRate;

    @NonNull
    public final TextView percRateAppl;

    @NonNull
    public final TextView percentAppl;

    @NonNull
    public final TextView percentTxt;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView remainCreditArrear;

    @NonNull
    public final MKBGreyNormalButton repaymentButton;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView statusApplication;

    @NonNull
    public final TextView summClaim;

    @NonNull
    public final TextView summLoan;

    @NonNull
    public final TextView typeProvideCredit;

    /**
     * Private so that bind is the only way to create an instance. The parameter list is positional
     * and dozens of neighbouring parameters share the TextView type, so an argument passed out of
     * order still compiles and silently swaps two views.
     */
    private CreditDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accDeptArrear, @NonNull TextView accDeptCurr, @NonNull TextView accPercArrear, @NonNull TextView accPercArrear2, @NonNull TextView accPercCurr, @NonNull TextView additionInfo, @NonNull AppBar2Binding appBar, @NonNull ImageView applArrow, @NonNull ExpandableLayout applExpandableLayout, @NonNull ConstraintLayout applMainLayout, @NonNull CardView applMother, @NonNull TextView applProductName, @NonNull TextView applicationAmount, @NonNull ImageView arrow, @NonNull TextView claimDate, @NonNull TextView closeDate, @NonNull TextView contractAmount, @NonNull TextView contractCode, @NonNull TextView contractDate, @NonNull TextView creditArrear, @NonNull TextView creditArrearTxt, @NonNull TextView creditCurr, @NonNull TextView creditDateOpen, @NonNull TextView creditDateRedemption, @NonNull TextView creditNumberTitle, @NonNull TextView creditSecurity, @NonNull TextView creditTerm, @NonNull TextView currentRemainder, @NonNull TextView dateContract, @NonNull TextView dateTimeAppl, @NonNull TextView dateTimeInitiation, @NonNull TextView debitPercent, @NonNull TextView deptArrear, @NonNull TextView deptCurr, @NonNull TextView description, @NonNull TextView error, @NonNull TextView errorAppl, @NonNull TextView errorTxt, @NonNull TextView errorTxtAppl, @NonNull ExpandableLayout expandableLayout, @NonNull TextView expiredPercent, @NonNull TextView expiredRemainder, @NonNull CardView father, @NonNull TextView filialAccept, @NonNull MKBGreyNormalButton graphButton, @NonNull TextView guarType, @NonNull TextView guarTypeAppl, @NonNull TextView initiationDate, @NonNull TextView interestAccount, @NonNull MKBGreenNormalButton issueButton, @NonNull TextView loanAccount, @NonNull TextView loanTerm, @NonNull ConstraintLayout mainLayout, @NonNull TextView mfo, @NonNull TextView openDate, @NonNull TextView overdueDebtAccount, @NonNull TextView overdueInterestPercent, @NonNull TextView overdueOnDebt, @NonNull TextView percArrear, @NonNull TextView percCurr, @NonNull TextView percRate, @NonNull TextView percRateAppl, @NonNull TextView percentAppl, @NonNull TextView percentTxt, @NonNull TextView productName, @NonNull TextView remainCreditArrear, @NonNull MKBGreyNormalButton repaymentButton, @NonNull TextView status, @NonNull TextView statusApplication, @NonNull TextView summClaim, @NonNull TextView summLoan, @NonNull TextView typeProvideCredit) {
        // Plain field stores with no checks. The non-null guarantee comes entirely from the
        // lookups in bind.
        this.rootView = rootView;
        this.accDeptArrear = accDeptArrear;
        this.accDeptCurr = accDeptCurr;
        this.accPercArrear = accPercArrear;
        this.accPercArrear2 = accPercArrear2;
        this.accPercCurr = accPercCurr;
        this.additionInfo = additionInfo;
        this.appBar = appBar;
        this.applArrow = applArrow;
        this.applExpandableLayout = applExpandableLayout;
        this.applMainLayout = applMainLayout;
        this.applMother = applMother;
        this.applProductName = applProductName;
        this.applicationAmount = applicationAmount;
        this.arrow = arrow;
        this.claimDate = claimDate;
        this.closeDate = closeDate;
        this.contractAmount = contractAmount;
        this.contractCode = contractCode;
        this.contractDate = contractDate;
        this.creditArrear = creditArrear;
        this.creditArrearTxt = creditArrearTxt;
        this.creditCurr = creditCurr;
        this.creditDateOpen = creditDateOpen;
        this.creditDateRedemption = creditDateRedemption;
        this.creditNumberTitle = creditNumberTitle;
        this.creditSecurity = creditSecurity;
        this.creditTerm = creditTerm;
        this.currentRemainder = currentRemainder;
        this.dateContract = dateContract;
        this.dateTimeAppl = dateTimeAppl;
        this.dateTimeInitiation = dateTimeInitiation;
        this.debitPercent = debitPercent;
        this.deptArrear = deptArrear;
        this.deptCurr = deptCurr;
        this.description = description;
        this.error = error;
        this.errorAppl = errorAppl;
        this.errorTxt = errorTxt;
        this.errorTxtAppl = errorTxtAppl;
        this.expandableLayout = expandableLayout;
        this.expiredPercent = expiredPercent;
        this.expiredRemainder = expiredRemainder;
        this.father = father;
        this.filialAccept = filialAccept;
        this.graphButton = graphButton;
        this.guarType = guarType;
        this.guarTypeAppl = guarTypeAppl;
        this.initiationDate = initiationDate;
        this.interestAccount = interestAccount;
        this.issueButton = issueButton;
        this.loanAccount = loanAccount;
        this.loanTerm = loanTerm;
        this.mainLayout = mainLayout;
        this.mfo = mfo;
        this.openDate = openDate;
        this.overdueDebtAccount = overdueDebtAccount;
        this.overdueInterestPercent = overdueInterestPercent;
        this.overdueOnDebt = overdueOnDebt;
        this.percArrear = percArrear;
        this.percCurr = percCurr;
        this.percRate = percRate;
        this.percRateAppl = percRateAppl;
        this.percentAppl = percentAppl;
        this.percentTxt = percentTxt;
        this.productName = productName;
        this.remainCreditArrear = remainCreditArrear;
        this.repaymentButton = repaymentButton;
        this.status = status;
        this.statusApplication = statusApplication;
        this.summClaim = summClaim;
        this.summLoan = summLoan;
        this.typeProvideCredit = typeProvideCredit;
    }

    /**
     * Returns the same view that was handed to bind. For the inflate overloads that is the freshly
     * inflated layout root, never the parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching. Because no parent is given, the root's
     * layout attributes are not turned into layout parameters, and the caller must add getRoot()
     * to a container itself.
     */
    @NonNull
    public static CreditDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates credit_detail_layout under an optional parent and binds it. parent may be null only
     * when attachToParent is false; with true and a null parent, the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static CreditDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach, so that
        // LayoutInflater returns the layout root rather than the parent. parent is still passed so
        // that the root's layout parameters are generated for that container.
        View root = inflater.inflate(R.layout.credit_detail_layout, parent, false);
        // Attaching here, by hand, adds the root as the parent's last child before any lookups
        // run.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, but bind only searches under the root it is given, so the
        // result is the same either way.
        return bind(root);
    }

    /**
     * Builds the binding from an existing view tree. rootView must be a ConstraintLayout that
     * holds every id listed below. A missing id ends in a NullPointerException, a child of the
     * wrong class ends in a ClassCastException at its own lookup, and a root of another class ends
     * in a ClassCastException at the constructor call.
     */
    @NonNull
    public static CreditDetailLayoutBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // Labeled block used as a jump target: each failed null check breaks out of it, skipping
        // the return, and control falls through to the error path below. For example, if the
        // layout lacks arrow, the lookups from acc_dept_arrear through application_amount succeed,
        // id becomes R.id.arrow, the lookup returns null, the break runs, and no later id is
        // tried.
        missingId: {
            // ViewBindings.findChildViewById returns null rather than throwing when no view below
            // rootView carries the id, and the null checks test for exactly that. Lookups follow
            // field-name order, so when several ids are missing, only the first in that order is
            // reported.
            id = R.id.acc_dept_arrear;
            TextView accDeptArrear = ViewBindings.findChildViewById(rootView, id);
            if (accDeptArrear == null) {
                break missingId;
            }

            id = R.id.acc_dept_curr;
            TextView accDeptCurr = ViewBindings.findChildViewById(rootView, id);
            if (accDeptCurr == null) {
                break missingId;
            }

            id = R.id.acc_perc_arrear;
            TextView accPercArrear = ViewBindings.findChildViewById(rootView, id);
            if (accPercArrear == null) {
                break missingId;
            }

            id = R.id.acc_perc_arrear2;
            TextView accPercArrear2 = ViewBindings.findChildViewById(rootView, id);
            if (accPercArrear2 == null) {
                break missingId;
            }

            id = R.id.acc_perc_curr;
            TextView accPercCurr = ViewBindings.findChildViewById(rootView, id);
            if (accPercCurr == null) {
                break missingId;
            }

            id = R.id.addition_info;
            TextView additionInfo = ViewBindings.findChildViewById(rootView, id);
            if (additionInfo == null) {
                break missingId;
            }

            // Looked up as a plain View because only its presence is checked here. Typed access
            // comes from the binding built next.
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // AppBar2Binding.bind runs as soon as app_bar is found and before any later lookup.
            // Any exception it raises therefore surfaces ahead of the checks for the ids that
            // follow.
            AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

            id = R.id.appl_arrow;
            ImageView applArrow = ViewBindings.findChildViewById(rootView, id);
            if (applArrow == null) {
                break missingId;
            }

            id = R.id.appl_expandable_layout;
            ExpandableLayout applExpandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (applExpandableLayout == null) {
                break missingId;
            }

            id = R.id.appl_main_layout;
            ConstraintLayout applMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (applMainLayout == null) {
                break missingId;
            }

            id = R.id.appl_mother;
            CardView applMother = ViewBindings.findChildViewById(rootView, id);
            if (applMother == null) {
                break missingId;
            }

            id = R.id.appl_product_name;
            TextView applProductName = ViewBindings.findChildViewById(rootView, id);
            if (applProductName == null) {
                break missingId;
            }

            id = R.id.application_amount;
            TextView applicationAmount = ViewBindings.findChildViewById(rootView, id);
            if (applicationAmount == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.claim_date;
            TextView claimDate = ViewBindings.findChildViewById(rootView, id);
            if (claimDate == null) {
                break missingId;
            }

            id = R.id.close_date;
            TextView closeDate = ViewBindings.findChildViewById(rootView, id);
            if (closeDate == null) {
                break missingId;
            }

            id = R.id.contract_amount;
            TextView contractAmount = ViewBindings.findChildViewById(rootView, id);
            if (contractAmount == null) {
                break missingId;
            }

            id = R.id.contract_code;
            TextView contractCode = ViewBindings.findChildViewById(rootView, id);
            if (contractCode == null) {
                break missingId;
            }

            id = R.id.contract_date;
            TextView contractDate = ViewBindings.findChildViewById(rootView, id);
            if (contractDate == null) {
                break missingId;
            }

            id = R.id.credit_arrear;
            TextView creditArrear = ViewBindings.findChildViewById(rootView, id);
            if (creditArrear == null) {
                break missingId;
            }

            id = R.id.credit_arrear_txt;
            TextView creditArrearTxt = ViewBindings.findChildViewById(rootView, id);
            if (creditArrearTxt == null) {
                break missingId;
            }

            id = R.id.credit_curr;
            TextView creditCurr = ViewBindings.findChildViewById(rootView, id);
            if (creditCurr == null) {
                break missingId;
            }

            id = R.id.credit_date_open;
            TextView creditDateOpen = ViewBindings.findChildViewById(rootView, id);
            if (creditDateOpen == null) {
                break missingId;
            }

            id = R.id.credit_date_redemption;
            TextView creditDateRedemption = ViewBindings.findChildViewById(rootView, id);
            if (creditDateRedemption == null) {
                break missingId;
            }

            id = R.id.credit_number_title;
            TextView creditNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (creditNumberTitle == null) {
                break missingId;
            }

            id = R.id.credit_security;
            TextView creditSecurity = ViewBindings.findChildViewById(rootView, id);
            if (creditSecurity == null) {
                break missingId;
            }

            id = R.id.credit_term;
            TextView creditTerm = ViewBindings.findChildViewById(rootView, id);
            if (creditTerm == null) {
                break missingId;
            }

            id = R.id.current_remainder;
            TextView currentRemainder = ViewBindings.findChildViewById(rootView, id);
            if (currentRemainder == null) {
                break missingId;
            }

            id = R.id.date_contract;
            TextView dateContract = ViewBindings.findChildViewById(rootView, id);
            if (dateContract == null) {
                break missingId;
            }

            id = R.id.date_time_appl;
            TextView dateTimeAppl = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeAppl == null) {
                break missingId;
            }

            id = R.id.date_time_initiation;
            TextView dateTimeInitiation = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeInitiation == null) {
                break missingId;
            }

            id = R.id.debit_percent;
            TextView debitPercent = ViewBindings.findChildViewById(rootView, id);
            if (debitPercent == null) {
                break missingId;
            }

            id = R.id.dept_arrear;
            TextView deptArrear = ViewBindings.findChildViewById(rootView, id);
            if (deptArrear == null) {
                break missingId;
            }

            id = R.id.dept_curr;
            TextView deptCurr = ViewBindings.findChildViewById(rootView, id);
            if (deptCurr == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The ids error and error_txt, and their _appl counterparts below, are four separate
            // lookups. Each of them must exist in the layout, or binding fails at that point.
            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.error_appl;
            TextView errorAppl = ViewBindings.findChildViewById(rootView, id);
            if (errorAppl == null) {
                break missingId;
            }

            id = R.id.error_txt;
            TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
            if (errorTxt == null) {
                break missingId;
            }

            id = R.id.error_txt_appl;
            TextView errorTxtAppl = ViewBindings.findChildViewById(rootView, id);
            if (errorTxtAppl == null) {
                break missingId;
            }

            id = R.id.expandable_layout;
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.expired_percent;
            TextView expiredPercent = ViewBindings.findChildViewById(rootView, id);
            if (expiredPercent == null) {
                break missingId;
            }

            id = R.id.expired_remainder;
            TextView expiredRemainder = ViewBindings.findChildViewById(rootView, id);
            if (expiredRemainder == null) {
                break missingId;
            }

            id = R.id.father;
            CardView father = ViewBindings.findChildViewById(rootView, id);
            if (father == null) {
                break missingId;
            }

            id = R.id.filial_accept;
            TextView filialAccept = ViewBindings.findChildViewById(rootView, id);
            if (filialAccept == null) {
                break missingId;
            }

            // Result is assigned to the grey button type, so the view under graph_button must be
            // that class or a subclass. A plain button there fails with a ClassCastException, not
            // the missing-id error.
            id = R.id.graph_button;
            MKBGreyNormalButton graphButton = ViewBindings.findChildViewById(rootView, id);
            if (graphButton == null) {
                break missingId;
            }

            id = R.id.guar_type;
            TextView guarType = ViewBindings.findChildViewById(rootView, id);
            if (guarType == null) {
                break missingId;
            }

            id = R.id.guar_type_appl;
            TextView guarTypeAppl = ViewBindings.findChildViewById(rootView, id);
            if (guarTypeAppl == null) {
                break missingId;
            }

            id = R.id.initiation_date;
            TextView initiationDate = ViewBindings.findChildViewById(rootView, id);
            if (initiationDate == null) {
                break missingId;
            }

            id = R.id.interest_account;
            TextView interestAccount = ViewBindings.findChildViewById(rootView, id);
            if (interestAccount == null) {
                break missingId;
            }

            // issue_button is the only id bound to the green button class; graph_button and
            // repayment_button both use the grey one.
            id = R.id.issue_button;
            MKBGreenNormalButton issueButton = ViewBindings.findChildViewById(rootView, id);
            if (issueButton == null) {
                break missingId;
            }

            id = R.id.loan_account;
            TextView loanAccount = ViewBindings.findChildViewById(rootView, id);
            if (loanAccount == null) {
                break missingId;
            }

            id = R.id.loan_term;
            TextView loanTerm = ViewBindings.findChildViewById(rootView, id);
            if (loanTerm == null) {
                break missingId;
            }

            // A nested ConstraintLayout found like any other child. Its presence is required even
            // though rootView is already a ConstraintLayout.
            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.mfo;
            TextView mfo = ViewBindings.findChildViewById(rootView, id);
            if (mfo == null) {
                break missingId;
            }

            id = R.id.open_date;
            TextView openDate = ViewBindings.findChildViewById(rootView, id);
            if (openDate == null) {
                break missingId;
            }

            id = R.id.overdue_debt_account;
            TextView overdueDebtAccount = ViewBindings.findChildViewById(rootView, id);
            if (overdueDebtAccount == null) {
                break missingId;
            }

            id = R.id.overdue_interest_percent;
            TextView overdueInterestPercent = ViewBindings.findChildViewById(rootView, id);
            if (overdueInterestPercent == null) {
                break missingId;
            }

            id = R.id.overdue_on_debt;
            TextView overdueOnDebt = ViewBindings.findChildViewById(rootView, id);
            if (overdueOnDebt == null) {
                break missingId;
            }

            id = R.id.perc_arrear;
            TextView percArrear = ViewBindings.findChildViewById(rootView, id);
            if (percArrear == null) {
                break missingId;
            }

            id = R.id.perc_curr;
            TextView percCurr = ViewBindings.findChildViewById(rootView, id);
            if (percCurr == null) {
                break missingId;
            }

            id = R.id.perc_rate;
            TextView percRate = ViewBindings.findChildViewById(rootView, id);
            if (percRate == null) {
                break missingId;
            }

            id = R.id.perc_rate_appl;
            TextView percRateAppl = ViewBindings.findChildViewById(rootView, id);
            if (percRateAppl == null) {
                break missingId;
            }

            id = R.id.percent_appl;
            TextView percentAppl = ViewBindings.findChildViewById(rootView, id);
            if (percentAppl == null) {
                break missingId;
            }

            id = R.id.percent_txt;
            TextView percentTxt = ViewBindings.findChildViewById(rootView, id);
            if (percentTxt == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.remain_credit_arrear;
            TextView remainCreditArrear = ViewBindings.findChildViewById(rootView, id);
            if (remainCreditArrear == null) {
                break missingId;
            }

            id = R.id.repayment_button;
            MKBGreyNormalButton repaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (repaymentButton == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_application;
            TextView statusApplication = ViewBindings.findChildViewById(rootView, id);
            if (statusApplication == null) {
                break missingId;
            }

            id = R.id.summ_claim;
            TextView summClaim = ViewBindings.findChildViewById(rootView, id);
            if (summClaim == null) {
                break missingId;
            }

            id = R.id.summ_loan;
            TextView summLoan = ViewBindings.findChildViewById(rootView, id);
            if (summLoan == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required view was found, so the
            // constructor receives only non-null references.
            id = R.id.type_provide_credit;
            TextView typeProvideCredit = ViewBindings.findChildViewById(rootView, id);
            if (typeProvideCredit == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout is detected only when every child id was found. The argument order
            // must mirror the constructor's parameters one for one.
            return new CreditDetailLayoutBinding((ConstraintLayout) rootView, accDeptArrear,
                    accDeptCurr, accPercArrear, accPercArrear2, accPercCurr, additionInfo,
                    binding_appBar, applArrow, applExpandableLayout, applMainLayout, applMother,
                    applProductName, applicationAmount, arrow, claimDate, closeDate, contractAmount,
                    contractCode, contractDate, creditArrear, creditArrearTxt, creditCurr,
                    creditDateOpen, creditDateRedemption, creditNumberTitle, creditSecurity,
                    creditTerm, currentRemainder, dateContract, dateTimeAppl, dateTimeInitiation,
                    debitPercent, deptArrear, deptCurr, description, error, errorAppl, errorTxt,
                    errorTxtAppl, expandableLayout, expiredPercent, expiredRemainder, father,
                    filialAccept, graphButton, guarType, guarTypeAppl, initiationDate, interestAccount,
                    issueButton, loanAccount, loanTerm, mainLayout, mfo, openDate, overdueDebtAccount,
                    overdueInterestPercent, overdueOnDebt, percArrear, percCurr, percRate,
                    percRateAppl, percentAppl, percentTxt, productName, remainCreditArrear,
                    repaymentButton, status, statusApplication, summClaim, summLoan, typeProvideCredit);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // turns the numeric id into its package:type/entry form; for example, a missing arrow is
        // reported with a name ending in id/arrow.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, rather than returning a partial object, means a layout that does not match
        // this binding is caught on the first bind instead of at some later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
