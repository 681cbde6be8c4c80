/*
 * Wraps another descriptor and ties it to a class reference. The kind and every element query are
 * read from the wrapped ContextDescriptorBase, while the name is that base's serial name with the
 * class's simple name appended. Equality needs both the wrapped descriptor and the class reference
 * to match. It never reports itself as inline or nullable and carries no annotations of its own.
 */
package unnamed;

import java.util.List;

public final class ContextDescriptor implements TypeDescriptor {
    public final ContextDescriptorBase original;
    public final KClassRef kClass;
    public final String name;

    public ContextDescriptor(ContextDescriptorBase original, KClassRef kClass) {
        // Calling getClass on a null kClass throws NullPointerException before any field is
        // assigned.
        kClass.getClass();
        this.original = original;
        this.kClass = kClass;
        // For a serial name "Foo" and a class whose simple name is "Bar", name becomes "Foo<Bar>".
        // The cast requires kClass to be a KClassImpl; any other implementation throws
        // ClassCastException.
        this.name = original.serialName + "<" + ((KClassImpl) kClass).getSimpleName() + ">";
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int getElementIndex(String elementName) {
        elementName.getClass();
        return this.original.getElementIndex(elementName);
    }

    @Override
    public final DescriptorKind getKind() {
        return this.original.kind;
    }

    @Override
    public final boolean equals(Object other) {
        ContextDescriptor descriptor = null;
        if (other instanceof ContextDescriptor) {
            descriptor = (ContextDescriptor) other;
        }

        // The name is not compared because it is derived from original and kClass, which are
        // compared directly.
        return descriptor != null && this.original.equals(descriptor.original) && ObjectUtil.areEqual(descriptor.kClass, this.kClass);
    }

    @Override
    public final int getElementsCount() {
        return this.original.elementsCount;
    }

    @Override
    public final String getElementName(int index) {
        // The index goes straight into the wrapped arrays, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException; the same holds for the other indexed getters.
        return this.original.elementNames[index];
    }

    @Override
    public final List getAnnotations() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.kClass.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.original.elementAnnotations[index];
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int index) {
        return this.original.elementDescriptors[index];
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.original.elementOptionality[index];
    }

    @Override
    public final String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ")";
    }
}
