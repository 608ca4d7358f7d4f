/*
 * Walks one group scope of a complex type and collects the accessor code for its elements and
 * element references. The constructor triggers the visit, so the generated text and factory text
 * are ready as soon as it returns. Nested group scopes get their own EmitGroupScope instance but
 * share the same two name tables. Group references are expanded inline, so each element name and
 * each reference name yields code at most once across the whole walk, with the first occurrence
 * winning.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDElement;
import com.ibm.etools.xmlschema.XSDElementRef;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDGroupRef;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.codegen.XSDGroupScopeVisitor;

import java.util.Hashtable;
import java.util.Iterator;

/*
 * This class maps the XSD GroupScope into a Java Class
 *
 */

public class EmitGroupScope extends XSDGroupScopeVisitor {
    public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";
    StringBuffer sb = new StringBuffer();
    StringBuffer constructorBuffer = new StringBuffer();
    XSDComplexType containerComplexType;
    EmitComplexType caller;
    /**
     * Shared with every nested instance; keys are element names already emitted, and the values
     * are unused markers.
     */
    Hashtable elementList;
    Hashtable elementRefList;

    public EmitGroupScope(XSDGroupScope groupScope, EmitComplexType container, Hashtable elementList, Hashtable elementRefList) {
        super(groupScope);
        this.elementRefList = elementRefList;
        this.elementList = elementList;
        containerComplexType = container.getXSDComplexType();
        caller = container;
        visit();
    }

    /**
     * Group definitions emit nothing here; their content is reached only through visitXSDGroupRef.
     */
    public void visitXSDGroup(XSDGroup group) {

    }

    public void visitXSDGroupScope(XSDGroupScope groupScope) {
        // The nested instance receives the same caller and name tables, so duplicates across
        // levels are suppressed.
        EmitGroupScope emitGrpScope = new EmitGroupScope(groupScope, caller, elementList, elementRefList);
        sb.append(emitGrpScope.toString());
        constructorBuffer.append(emitGrpScope.getConstructor());

    }

    public void visitXSDElement(XSDElement element) {
        XSDGroupScope gs = getXSDGroupScope();
        // Elements and element references are tracked in separate tables, so a local element and a
        // reference with the same name both produce code.
        if (isElementUnique(element.getName())) {

            EmitElement emit = new EmitElement(gs, containerComplexType, element);
            emit.setCallerClassName(caller.getParentClassName());
            emit.process();
            sb.append(emit.toString());
            constructorBuffer.append(emit.getConstructor());
        }

    }

    public void visitXSDElementRef(XSDElementRef elementRef) {

        if (isElementRefUnique(elementRef.getName())) {
            XSDGroupScope gs = getXSDGroupScope();
            EmitElementRef emit = new EmitElementRef(gs, elementRef);
            // Only method text is appended; element references contribute nothing to the factory
            // text.
            sb.append(emit.toString());
        }
    }

    /*
	 * The content of the referenced group is merged into this element
	 * instead of being reached through the group reference.
	 */
    public void visitXSDGroupRef(XSDGroupRef groupRef) {
        // Members of the referenced group go to the same visit methods as this scope's own
        // members, so their accessors land in this class and share its name tables. A nested group
        // reference is expanded recursively.
        XSDGroup xsdGroup = groupRef.getReferencedGroup();
        XSDGroupScope grpScope = xsdGroup.getGroupContent();

        // Iterate the group scope's contents
        Iterator iterator = grpScope.getScopeContent().iterator();

        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof XSDElement) {
                XSDElement element = (XSDElement) object;
                visitXSDElement(element);

            } else if (object instanceof XSDElementRef) {
                XSDElementRef elementRef = (XSDElementRef) object;
                visitXSDElementRef(elementRef);

            } else if (object instanceof XSDGroupRef) {
                visitXSDGroupRef((XSDGroupRef) object);
            } else if (object instanceof XSDGroupScope) {
                visitXSDGroupScope((XSDGroupScope) object);
            }

        }
    }

    public String toString() {
        return sb.toString();
    }

    public String getConstructor() {
        return constructorBuffer.toString();
    }

    /**
     * Returns true and records the name on its first sighting, false on every later one. The name
     * must not be null, because Hashtable rejects null keys.
     */
    private boolean isElementRefUnique(String token) {

        if (elementRefList.get(token) == null) {
            elementRefList.put(token, new Integer(0));
            return true;
        }
        return false;

    }

    private boolean isElementUnique(String token) {

        if (elementList.get(token) == null) {
            elementList.put(token, new Integer(0));
            return true;
        }
        return false;

    }

}
