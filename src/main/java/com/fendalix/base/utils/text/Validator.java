/*
 * Collects text fields or caller-keyed entries together with their Verification checks, then
 * verifies them in registration order. It stops at the first failure and shows that check's hint
 * as a toast through the injected App. For text fields, each Item re-reads its view on every
 * verify and caches the result, which getText returns later. Registering the same key again merges
 * the new checks into the existing Item.
 */
package com.fendalix.base.utils.text;

import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fendalix.base.App;
import com.fendalix.base.utils.CheckUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 验证器
 */
public class Validator {
    /**
     * Must be injected before a verify fails, because the failure toast is shown through it.
     */
    @Inject
    App app;
    /**
     * Insertion order fixes the order in which entries are checked, and so which hint appears.
     */
    private Map<Object, Item> itemMap = new LinkedHashMap<>();

    /**
     * 添加需要校验的文字组件，可以是 TextView，EditText
     * @param textView 文字组件
     * @param textType 文字处理的方式
     * @param verifications 校验项
     * @return
     */
    public Validator add(TextView textView, TextType textType, Verification... verifications) {
        // A null view or no checks leaves the map unchanged, and this is still returned for
        // chaining.
        if (textView != null && !CheckUtils.isEmpty( verifications )) {
            Item item = itemMap.get( textView );
            if (item == null) {
                itemMap.put( textView, new Item( textView, textType, verifications ) );
            } else {
                // An existing entry gains the new checks but keeps the TextType it was first
                // registered with.
                item.add( verifications );
            }
        }
        return this;
    }

    /**
     * 添加需要校验的原生 文字内容，可以用作自定义校验
     * @param validatorType 校验类型
     * @param key 表示哪一组，或者ID，用来做唯一判断, 如果对应的两个添加，后面的将添加到前面的中
     * @param verifications 校验项
     * @return
     */
    public Validator add(ValidatorType validatorType, Object key, Verification... verifications) {
        if (key != null && !CheckUtils.isEmpty( verifications )) {
            Item item = itemMap.get( key );
            if (item == null) {
                itemMap.put( key, new Item( validatorType, key, verifications ) );
            } else {
                item.add( verifications );
            }
        }
        return this;
    }

    /**
     * 校验文字内容
     * @return 所有校验都通过返回true，否则返回 false
     */
    public boolean verify() {
        boolean result = true;
        // Breaking at the first failure means later entries are not checked: they keep their
        // previous cached text and raise no toast.
        for (Object key : itemMap.keySet()) {
            Item item = itemMap.get( key );
            boolean isPassed = item.verify();
            if (!isPassed) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * 根据输入框类型获取其中内容
     * @param editText 输入框
     * @return 返回处理过的字符串，如果输入框不存在直接返回 ""
     */
    public String getText(EditText editText) {
        String text;
        if (editText == null) {
            text = "";
        } else {
            // Returns the text cached by this entry's most recent verify. A registered field that
            // has not been verified yet gives null, not "".
            Item item = itemMap.get( editText );
            if (item == null) {
                text = "";
            } else {
                text = item.getText();
            }
        }
        return text;
    }

    class Item {
        private ValidatorType validatorType;
        private Object key;
        @NonNull
        private List<Verification> verifications = new ArrayList<>();
        /**
         * Only TEXT entries assign this, so RAW entries pass null to each of their checks. Checks
         * that carry their own content, such as NonNullVerification, suit them.
         */
        private String text;
        /**
         * Stays null for entries built with the RAW constructor.
         */
        private TextType textType;

        public Item(TextView textView, TextType textType, Verification[] verifications) {
            this.validatorType = ValidatorType.TEXT;
            this.key = textView;
            this.textType = textType;
            add( verifications );
        }

        public Item(ValidatorType validatorType, Object key, Verification[] verifications) {
            this.validatorType = validatorType;
            this.key = key;
            add( verifications );
        }

        public void add(Verification[] verifications) {
            if (CheckUtils.notEmpty( verifications )) {
                Collections.addAll( this.verifications, verifications );
            }
        }

        public boolean verify() {
            if (this.validatorType == ValidatorType.TEXT) {
                TextView textView = (TextView) this.key;
                text = TextUtils.getItem( textView, this.textType );
            }

            if (CheckUtils.notEmpty( verifications )) {
                for (Verification verification : verifications) {
                    // Checks run in the order they were added, and the first failure shows its
                    // hint and ends this entry's verify.
                    boolean isPassed = verification.verify( text );
                    if (!isPassed) {
                        app.showToast( verification.getHint() );
                        return false;
                    }
                }
            }

            return true;
        }

        public String getText() {
            return text;
        }
    }
}
