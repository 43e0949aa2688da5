/*
 * Shows a withdrawal dialog sized to part of the screen, with the stored balance and an amount
 * field, and passes the user's choices to an optional OnConfirmDialogItemClickListener.
 * onViewCreated reads the balance once, and every click handler uses that snapshot. The withdraw
 * button checks the amount before calling onConfirmValue. The record and detail links dismiss
 * first and then call onConfirm or onCancel.
 */
package com.telrezo.ble.laundryLiquid.widght

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.listener.OnConfirmDialogItemClickListener
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.showToast
import com.telrezo.ble.laundryLiquid.utli.MoneyValueFilter
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import kotlinx.android.synthetic.main.fragment_dialog.*

class ConfirmDialogFragment : DialogFragment() {
    // Null until setOnConfirmDialogItemClickListener is called; callbacks use safe calls, so
    // clicks then only dismiss or clear the field.
    private var listener: OnConfirmDialogItemClickListener? = null
    private lateinit var tvWithdrawRecord: TextView

    fun dismissDialog() {
        dismiss()
    }

    // Uses synthetic view references, so it works only after onCreateView has inflated the layout.
    fun showWithdrawLayout(){
        llWithdraw.visibility = View.VISIBLE
        ll_container.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val layoutParams = it.window!!.attributes
            val dm = DisplayMetrics()
            (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            // On a 1080 by 1920 display the window becomes 702 by 921 pixels, since toInt
            // truncates 921.6.
            layoutParams.width = (dm.widthPixels * 0.65f).toInt()
            layoutParams.height = (dm.heightPixels * 0.48f).toInt()
            it.window!!.attributes = layoutParams
            it.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // current balance stored in preferences
        val money:Float = SPUtil[App.instance.applicationContext, Constant.balanceKey, 0f].toString().toFloat()
        etAmount.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        etAmount.filters = arrayOf<InputFilter>(MoneyValueFilter())
        tvMoney.text = "$money"+"元"
        tvWithdrawRecord = view.findViewById<TextView>(R.id.tvWithdrawRecord)
        tvWithdrawRecord.onViewClick {
            dismiss()
            listener?.onConfirm()
        }
        tvIncomeDetail.onViewClick {
            dismiss()
            listener?.onCancel()
        }

        btWithdrawTotal.onViewClick{
            // Writes the Float as Kotlin prints it, so a balance of 10 appears as 10.0.
            etAmount.setText("$money")
        }
        btWithdraw.onViewClick {
            val content: String = etAmount.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入提现金额")
                return@onViewClick
            }
            val value:Float = content.toFloat()
            // The balance check runs before the range check, and an amount equal to the balance
            // passes.
            if (value > money){
                showToast("提现金额须小于当前余额")
                return@onViewClick
            }
            // Both bounds are inclusive: with a balance of 10, 0.3 is accepted and 0.2 is
            // rejected.
            if (value < 0.3f || value > 5000){
                showToast("提现金额须大于0.3元且小于5000元")
                return@onViewClick
            }
            listener?.onConfirmValue(value)
            // The dialog stays open after a valid amount is sent, and only the field is cleared.
            etAmount.setText("")
        }
        btSure.onViewClick {
            dismiss()
        }
    }

    fun setOnConfirmDialogItemClickListener(confirmDialogItemClickListener: OnConfirmDialogItemClickListener) {
        listener = confirmDialogItemClickListener
    }

}
