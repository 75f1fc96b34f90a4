/*
 * Serializable value object for one viewability verification vendor, built from a KeyValueHolder.
 * It needs a non-empty key field that parses as a URL. Equality and hash use all four fields; the
 * text form uses three.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.Objects;

/**
 * 可视化验证供应商实体，包含供应商标识、资源 URL 及特定参数信息
 */
public final class ViewabilityVendor implements Serializable {
    /**
     * 验证供应商的标识符
     * <p>
     *     Verification vendor key
     */
    public final String vendorKey;
    /**
     * 验证资源的 URL 地址
     */
    public final URL url;
    /**
     * 验证参数
     */
    public final String parameters;
    /**
     * 验证说明或备注信息
     * <p>
     *     Verification notes
     */
    public final String verificationNotes;

    /**
     * Field mapping: holder.title becomes vendorKey, holder.key the URL, holder.subtitle the
     * parameters and holder.url the notes. An empty key throws InvalidParameterException; a
     * malformed key throws MalformedURLException.
     */
    public ViewabilityVendor(KeyValueHolder holder) throws MalformedURLException {
        if (!TextUtils.isEmpty(holder.key)) {
            vendorKey = holder.title;
            url = new URL(holder.key);
            parameters = holder.subtitle;
            verificationNotes = holder.url;
        } else {
            throw new InvalidParameterException("ViewabilityVendor cannot be created.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ViewabilityVendor)) return false;
        ViewabilityVendor other = (ViewabilityVendor) obj;
        if (!Objects.equals(vendorKey, other.vendorKey)) return false;
        // java.net.URL equality and hashing compare resolved hosts, which can trigger a network
        // name lookup.
        if (!Objects.equals(url, other.url)) return false;
        if (!Objects.equals(parameters, other.parameters)) return false;
        return Objects.equals(verificationNotes, other.verificationNotes);
    }

    @Override
    public int hashCode() {
        int result = (vendorKey != null ? vendorKey.hashCode() : 0);
        // url needs no null check: the constructor either sets it or throws.
        result = 31 * result + url.hashCode();
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (verificationNotes != null ? verificationNotes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // verificationNotes is left out of the text, so two vendors that differ only in notes
        // print alike.
        return new StringBuilder().append(vendorKey).append("\n")
                .append(url).append("\n")
                .append(parameters).append("\n")
                .toString();
    }
}
