// Stand-in for kotlinx.serialization SerialDescriptor.
package unnamed;

import java.util.List;

public interface TypeDescriptor {
    String getName();

    boolean isInline();

    int getElementIndex(String name);

    DescriptorKind getKind();

    int getElementsCount();

    String getElementName(int index);

    List getAnnotations();

    boolean isNullable();

    List getElementAnnotations(int index);

    TypeDescriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);
}
