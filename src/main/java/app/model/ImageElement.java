package app.model;

/**
 * Image content; ContentItem's third kind.
 */
public class ImageElement
{
}
