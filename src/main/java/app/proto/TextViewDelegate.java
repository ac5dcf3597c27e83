/*
 * Abstract hooks for a text view's input filters, all-caps and single-line settings and
 * transformation method; subclasses supply every behavior.
 */
package app.proto;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextViewDelegate {
    public abstract InputFilter[] setFilters(InputFilter[] filters);

    public abstract boolean isAllCaps();

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setSingleLine(boolean singleLine);

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);
}
