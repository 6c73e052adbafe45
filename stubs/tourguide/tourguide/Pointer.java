package tourguide.tourguide;

/**
 * Part of the stand-in for the guide library (not served here): the pointer that TourGuide puts
 * on the guided view, a plain white dot.
 */
public class Pointer {
}
