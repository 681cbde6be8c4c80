// Stand-in for kotlinx.serialization SerialDescriptorImpl.
package unnamed;

import java.util.List;

public final class ContextDescriptorBase {
    public String serialName;
    public DescriptorKind kind;
    public int elementsCount;
    public String[] elementNames;
    public List[] elementAnnotations;
    public TypeDescriptor[] elementDescriptors;
    public boolean[] elementOptionality;

    /**
     * Always 0; kotlinx gives the index or UNKNOWN_NAME.
     */
    public int getElementIndex(String name) {
        return 0;
    }
}
