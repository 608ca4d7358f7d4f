/*
 * Visits the content of a complex type, or of its simple or complex content, and gathers the
 * generated accessor text for attributes and element groups. The constructor records the base
 * class name when the base is a complex type, then runs the visit immediately. Attribute code goes
 * to this object's buffer. Factory text from group scopes is written straight into the parent
 * EmitComplexType's constructor buffer. Simple and complex content are handled by a nested
 * EmitSimpleComplex that shares the same parent.
 */
package com.ibm.etools.xsd.codegen.xsdbeans;

import com.ibm.etools.xmlschema.XSDAttribute;
import com.ibm.etools.xmlschema.XSDAttributeGroup;
import com.ibm.etools.xmlschema.XSDAttributeGroupRef;
import com.ibm.etools.xmlschema.XSDComplexContent;
import com.ibm.etools.xmlschema.XSDComplexType;
import com.ibm.etools.xmlschema.XSDGroup;
import com.ibm.etools.xmlschema.XSDGroupScope;
import com.ibm.etools.xmlschema.XSDSimpleComplex;
import com.ibm.etools.xmlschema.XSDSimpleContent;
import com.ibm.etools.xmlschema.XSDType;
import com.ibm.etools.xmlschema.codegen.XSDSimpleComplexVisitor;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class maps a XSDSimpleComplex into a DOM Facade class
 */

public class EmitSimpleComplex extends XSDSimpleComplexVisitor {
    public static final String copyright = "(c) Copyright IBM Corporation 2000, 2002.";
    StringBuffer sb = new StringBuffer();
    /**
     * Kept per instance, so attribute names are de-duplicated within this visitor only; a nested
     * instance for simple or complex content starts with an empty table.
     */
    Hashtable attrList = new Hashtable();
    EmitComplexType emitComplexType;
    /**
     * Stays null when the base type is absent or is not a complex type.
     */
    String baseClass = null;

    public EmitSimpleComplex(XSDSimpleComplex xsdSimpleComplex, EmitComplexType parent) {
        super(xsdSimpleComplex);

        XSDType baseType = xsdSimpleComplex.getBaseType();
        if (baseType instanceof XSDComplexType) {
            XSDComplexType complexType = (XSDComplexType) baseType;
            baseClass = complexType.getName();
        }

        emitComplexType = parent;

        visit();
    }

    public String toString() {
        return sb.toString();
    }

    public String getBaseComplexType() {
        return baseClass;
    }

    // Visitor methods

    public void visitXSDAttribute(XSDAttribute attribute) {
        if (isAttributeUnique(attribute.getName())) {

            EmitAttribute emit = new EmitAttribute(attribute);
            sb.append(emit.toString());
        }

    }

    public void visitXSDAttributeGroupRef(XSDAttributeGroupRef attributeGroupRef) {
        // Only the XSDAttribute entries of the referenced group are emitted, through the same
        // uniqueness check, so an attribute declared both directly and in the group is emitted
        // once.
        XSDAttributeGroup attrGrp = attributeGroupRef.getRefAttributeGroup();

        Iterator iterator = attrGrp.getAttribute().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof XSDAttribute) {
                XSDAttribute attribute = (XSDAttribute) object;
                visitXSDAttribute(attribute);
            }
        }

    }

    public void visitXSDGroup(com.ibm.etools.xmlschema.XSDGroup group) {

    }

    public void visitXSDGroupScope(XSDGroupScope groupScope) {
        // Fresh name tables for each group scope visited here, so duplicates are suppressed within
        // one scope tree but not between two sibling scopes.
        Hashtable elementRefList = new Hashtable();
        Hashtable elementList = new Hashtable();
        EmitGroupScope emit = new EmitGroupScope(groupScope, emitComplexType, elementList, elementRefList);
        sb.append(emit.toString());
        // The factory text goes to the parent's buffer because this class keeps no factory buffer
        // of its own.
        emitComplexType.constructorBuffer.append(emit.getConstructor());

    }

    public void visitXSDSimpleContent(XSDSimpleContent simpleContent) {
        EmitSimpleComplex emit = new EmitSimpleComplex(simpleContent, emitComplexType);
        sb.append(emit.toString());
    }

    public void visitXSDComplexContent(XSDComplexContent complexContent) {
        EmitSimpleComplex emit = new EmitSimpleComplex(complexContent, emitComplexType);
        sb.append(emit.toString());
    }

    private boolean isAttributeUnique(String token) {

        if (attrList.get(token) == null) {
            attrList.put(token, new Integer(0));
            return true;
        }
        return false;

    }

}
