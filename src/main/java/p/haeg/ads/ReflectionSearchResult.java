package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.utils.CachedField;

import java.util.Objects;

/**
 * Holds an object found by reflection, with its path, parent, depth and the field chain leading to
 * it. Equality uses only the object.
 */
public class ReflectionSearchResult<T> {

    public T object;
    public String path;

    public Object parent;

    public int maxDeep;

    @Nullable
    public FieldPathStack<CachedField> fieldStack;

    public ReflectionSearchResult(T object, String path, @NonNull FieldPathStack<CachedField> parentStack, Object parent, int deep) {
        this(object, path, parent, deep);
        // The parent's chain is copied, so pushes on this holder's stack leave the parent's stack
        // unchanged.
        fieldStack = new FieldPathStack<>(parentStack);
    }

    @Nullable
    public Object resolveValue(@NonNull Object object, int deep) {
        // Holders made with the constructor that takes no stack always give null here.
        if (fieldStack == null) {
            return null;
        }
        if (deep > fieldStack.size()) {
            return null;
        }
        ReflectionValue valueResult = ReflectionHelper.getFieldValue(
                AdMarkupFormat.UNCACHEABLE,
                Object.class,
                object,
                "", fieldStack.subStack(0, fieldStack.size() - deep),
                false);
        // A failed lookup also gives null, so null cannot tell failure from a null field.
        if (!valueResult.isSuccess()) {
            return null;
        }
        return valueResult.getValue();
    }

    public T getObject() {
        return object;
    }

    public Object getParent() {
        return parent;
    }

    public String getPath() {
        return path;
    }

    @Nullable
    public FieldPathStack<CachedField> getFieldStack() {
        return fieldStack;
    }

    public ReflectionSearchResult(T object, String path, Object parent, int deep) {
        this.object = object;
        this.path = path;
        this.parent = parent;
        this.maxDeep = deep;
    }

    public ReflectionSearchResult() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReflectionSearchResult<?> that = (ReflectionSearchResult<?>) o;
        // Two holders for the same object at different paths are equal, so a hash set keeps only
        // the first one.
        return Objects.equals(object, that.object);
    }

    @Override
    public int hashCode() {
        return Objects.hash(object);
    }

    @Override
    public String toString() {
        return "ReflectionResult{" +
                "max deep=" + maxDeep +
                ",\npath='" + path + '\'' +
                ",\nparent=" + parent +
                ",\nobject=" + object +
                "\n}";
    }
}
