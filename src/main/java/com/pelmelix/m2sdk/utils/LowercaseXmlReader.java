/*
 * Presents an XML event stream whose element and attribute local names and prefixes read as
 * lowercase, so callers can match names without regard to source case. The wrapper keeps no state
 * of its own. Navigation and content calls go straight to the wrapped reader, and the name getters
 * lowercase its answer on each call. Namespace URIs, text and attribute values keep their original
 * case.
 */
package com.pelmelix.m2sdk.utils;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.EventType;
import nl.adaptivity.xmlutil.XmlException;
import nl.adaptivity.xmlutil.XmlReader;

// Wraps a reader and lowercases local names and prefixes of elements and attributes.
public final class LowercaseXmlReader implements XmlReader {
    /**
     * All parser position lives here, so next and nextTag advance this reader and every getter
     * reads its current event.
     */
    public final XmlReader delegate;

    public LowercaseXmlReader(XmlReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void forEachRemaining(Consumer action) {
        this.delegate.forEachRemaining(action);
    }

    @Override
    public final int getAttributeCount() {
        return this.delegate.getAttributeCount();
    }

    @Override
    public final QName getAttributeName(int i) {
        // Built from this class's own getters, so the QName carries the lowercased local name and
        // prefix together with the unchanged namespace URI.
        return new QName(getAttributeNamespace(i), getAttributeLocalName(i), getAttributePrefix(i));
    }

    @Override
    public final String getAttributeNamespace(int i) {
        // Namespace URIs are passed through untouched; only names and prefixes are lowercased.
        return this.delegate.getAttributeNamespace(i);
    }

    @Override
    public final String getAttributeValue(int i) {
        return this.delegate.getAttributeValue(i);
    }

    @Override
    public final int getDepth() {
        return this.delegate.getDepth();
    }

    @Override
    public final String getEncoding() {
        return this.delegate.getEncoding();
    }

    @Override
    public final EventType getEventType() {
        return this.delegate.getEventType();
    }

    @Override
    public final String getLocationInfo() {
        return this.delegate.getLocationInfo();
    }

    @Override
    public final nl.adaptivity.xmlutil.IterableNamespaceContext getNamespaceContext() {
        return this.delegate.getNamespaceContext();
    }

    @Override
    public final List getNamespaceDecls() {
        return this.delegate.getNamespaceDecls();
    }

    @Override
    public final String getNamespacePrefix(String namespaceUri) {
        return this.delegate.getNamespacePrefix(namespaceUri);
    }

    @Override
    public final String getNamespaceURI() {
        return this.delegate.getNamespaceURI();
    }

    @Override
    public final String getPiData() {
        return this.delegate.getPiData();
    }

    @Override
    public final String getPiTarget() {
        return this.delegate.getPiTarget();
    }

    @Override
    public final Boolean getStandalone() {
        return this.delegate.getStandalone();
    }

    @Override
    public final String getText() {
        return this.delegate.getText();
    }

    @Override
    public final String getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean isCharacters() {
        return this.delegate.isCharacters();
    }

    @Override
    public final boolean isEndElement() {
        return this.delegate.isEndElement();
    }

    @Override
    public final boolean isStartElement() {
        return this.delegate.isStartElement();
    }

    @Override
    public final boolean isStarted() {
        return this.delegate.isStarted();
    }

    @Override
    public final boolean isWhitespace() {
        return this.delegate.isWhitespace();
    }

    @Override
    public final EventType nextTag() {
        return this.delegate.nextTag();
    }

    @Override
    public final void remove() {
        // Always throws, and removal is never passed on to the delegate.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void require(EventType type, String namespaceURI, String name) throws XmlException {
        // The check runs against the delegate's names, so name must match the source's original
        // case, not the lowercased names this reader reports.
        this.delegate.require(type, namespaceURI, name);
    }

    @Override
    public final String getAttributeLocalName(int i) {
        return this.delegate.getAttributeLocalName(i).toLowerCase(Locale.ROOT);
    }

    @Override
    public final String getAttributePrefix(int i) {
        return this.delegate.getAttributePrefix(i).toLowerCase(Locale.ROOT);
    }

    @Override
    public final String getLocalName() {
        return this.delegate.getLocalName().toLowerCase(Locale.ROOT);
    }

    @Override
    public final QName getName() {
        // Uses this class's getters, so the element QName agrees with getLocalName and getPrefix.
        return new QName(getNamespaceURI(), getLocalName(), getPrefix());
    }

    @Override
    public final String getPrefix() {
        return this.delegate.getPrefix().toLowerCase(Locale.ROOT);
    }

    /**
     * The name goes to the delegate unchanged, so a lowercased name from getAttributeLocalName
     * will not find an attribute that was written with capitals.
     */
    @Override
    public final String getAttributeValue(String namespaceURI, String localName) {
        return this.delegate.getAttributeValue(namespaceURI, localName);
    }

    @Override
    public final String getNamespaceURI(String prefix) {
        return this.delegate.getNamespaceURI(prefix);
    }

    @Override
    public final EventType next() {
        return this.delegate.next();
    }

    @Override
    public final void require(EventType type, QName name) throws XmlException {
        // Like the other require overload, this compares against the delegate's original-case
        // names.
        this.delegate.require(type, name);
    }

    @Override
    public final String getAttributeValue(QName name) {
        return this.delegate.getAttributeValue(name);
    }
}
