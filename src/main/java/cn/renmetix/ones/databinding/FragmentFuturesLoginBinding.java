/*
 * Binds the futures login layout, whose root is a NestedScrollView, to sixteen typed view fields
 * covering the account and password inputs, the finger and password login areas, and the
 * open-account links. Callers go through either inflate overload, which passes the inflated root
 * to bind. bind finds each view by ID in a fixed order and throws on the first one absent.
 * Otherwise it hands all of them to the constructor, which stores them in final fields. A binding
 * therefore always refers to the single view tree it was created from.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.PwdCheckView;
import cn.renmetix.ones.uikit.widget.text.ClearEditText;

import com.flyco.roundview.RoundTextView;

public final class FragmentFuturesLoginBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RoundTextView fingerLoginButton;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ClearEditText accountEdit;

    @NonNull
    public final EditText pwdEdit;

    @NonNull
    public final ImageView futuresBanner;

    @NonNull
    public final LinearLayout fingerLayout;

    @NonNull
    public final LinearLayout openLayout;

    @NonNull
    public final LinearLayout pwdLayout;

    @NonNull
    public final PwdCheckView pwdCheckView;

    @NonNull
    public final TextView fingerAccount;

    @NonNull
    public final TextView fingerLogin;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final TextView gotoOpen;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView pwdLogin;

    @NonNull
    public final TextView selectTime;

    /**
     * Assigns each argument to its matching final field without checks. bind is the caller that
     * guarantees none of the sixteen views is null.
     */
    public FragmentFuturesLoginBinding(@NonNull NestedScrollView rootView,
            @NonNull RoundTextView fingerLoginButton, @NonNull ConstraintLayout cl1,
            @NonNull ClearEditText accountEdit, @NonNull EditText pwdEdit,
            @NonNull ImageView futuresBanner, @NonNull LinearLayout fingerLayout,
            @NonNull LinearLayout openLayout, @NonNull LinearLayout pwdLayout,
            @NonNull PwdCheckView pwdCheckView, @NonNull TextView fingerAccount,
            @NonNull TextView fingerLogin, @NonNull TextView forgetPassword,
            @NonNull TextView gotoOpen, @NonNull TextView login, @NonNull TextView pwdLogin,
            @NonNull TextView selectTime) {
        this.rootView = rootView;
        this.fingerLoginButton = fingerLoginButton;
        this.cl1 = cl1;
        this.accountEdit = accountEdit;
        this.pwdEdit = pwdEdit;
        this.futuresBanner = futuresBanner;
        this.fingerLayout = fingerLayout;
        this.openLayout = openLayout;
        this.pwdLayout = pwdLayout;
        this.pwdCheckView = pwdCheckView;
        this.fingerAccount = fingerAccount;
        this.fingerLogin = fingerLogin;
        this.forgetPassword = forgetPassword;
        this.gotoOpen = gotoOpen;
        this.login = login;
        this.pwdLogin = pwdLogin;
        this.selectTime = selectTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attachment, so the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static FragmentFuturesLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuturesLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from returning parent in place of the layout root, while still
        // passing parent so layout parameters are generated for that container type.
        View root = inflater.inflate(R.layout.fragment_futures_login, parent, false);
        // attachToParent true with a null parent fails at addView, so a non-null parent is
        // required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the same bind step runs, so the checks and failure
        // behavior are identical for every inflate path.
        return bind(root);
    }

    @NonNull
    public static FragmentFuturesLoginBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as one shared exit for all sixteen lookups. Any null result
        // breaks out with id set to the failing ID, and only a full pass reaches the return inside
        // the block.
        missingId: {
            id = R.id.btn_finger_login;
            // The result's static type comes from the variable, so a view under btn_finger_login
            // that is not a RoundTextView causes a ClassCastException here rather than the
            // missing-ID exception.
            RoundTextView fingerLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (fingerLoginButton == null) {
                break missingId;
            }

            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.et_account;
            // Both the account and password inputs are required. If either one is absent from the
            // layout, the whole binding fails, not just that field.
            ClearEditText accountEdit = ViewBindings.findChildViewById(rootView, id);
            if (accountEdit == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            // Declared as a plain EditText, so any EditText subclass placed under et_pwd satisfies
            // this lookup.
            EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (pwdEdit == null) {
                break missingId;
            }

            id = R.id.iv_futures_banner;
            ImageView futuresBanner = ViewBindings.findChildViewById(rootView, id);
            if (futuresBanner == null) {
                break missingId;
            }

            id = R.id.ll_finger;
            LinearLayout fingerLayout = ViewBindings.findChildViewById(rootView, id);
            if (fingerLayout == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
            if (openLayout == null) {
                break missingId;
            }

            id = R.id.ll_pwd;
            LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (pwdLayout == null) {
                break missingId;
            }

            id = R.id.pcv_pwd;
            // PwdCheckView must appear under pcv_pwd. An ID match alone is not enough, since the
            // assignment also needs the class to match.
            PwdCheckView pwdCheckView = ViewBindings.findChildViewById(rootView, id);
            if (pwdCheckView == null) {
                break missingId;
            }

            id = R.id.tv_finger_account;
            TextView fingerAccount = ViewBindings.findChildViewById(rootView, id);
            if (fingerAccount == null) {
                break missingId;
            }

            id = R.id.tv_finger_login;
            TextView fingerLogin = ViewBindings.findChildViewById(rootView, id);
            if (fingerLogin == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_goto_open;
            TextView gotoOpen = ViewBindings.findChildViewById(rootView, id);
            if (gotoOpen == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login;
            TextView pwdLogin = ViewBindings.findChildViewById(rootView, id);
            if (pwdLogin == null) {
                break missingId;
            }

            // Last lookup. If tv_select_time alone is missing, all fifteen earlier lookups still
            // run before the exception names this ID.
            id = R.id.tv_select_time;
            TextView selectTime = ViewBindings.findChildViewById(rootView, id);
            if (selectTime == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a NestedScrollView. Any other root
            // type throws ClassCastException even though all child views were found.
            return new FragmentFuturesLoginBinding((NestedScrollView) rootView, fingerLoginButton, cl1,
                    accountEdit, pwdEdit, futuresBanner, fingerLayout, openLayout, pwdLayout,
                    pwdCheckView, fingerAccount, fingerLogin, forgetPassword, gotoOpen, login, pwdLogin,
                    selectTime);
        }
        // id still holds the ID whose lookup returned null, which getResourceName turns into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with that resource name, so log searches can
        // match on the prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
