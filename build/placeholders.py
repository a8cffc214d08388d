#!/usr/bin/env python3
# Makes the placeholder art the code names (one solid shape each, small PNGs written with
# zlib + struct) and copies the asset fonts f0..f5.ttf from the machine's DejaVu fonts.
# Run once from anywhere: python3 build/placeholders.py
import colorsys, math, os, shutil, struct, zlib

BASE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main')
RES, ASSETS = os.path.join(BASE, 'res'), os.path.join(BASE, 'assets')


def png(path, w, h, pixel):
    """pixel(x, y) -> (r, g, b, a); writes an RGBA PNG."""
    os.makedirs(os.path.dirname(path), exist_ok=True)
    rows = b''
    for y in range(h):  # filter 1 (Sub): each byte minus the one a pixel to its left
        line = [c for x in range(w) for c in pixel(x, y)]
        rows += b'\1' + bytes((line[i] - (line[i - 4] if i >= 4 else 0)) & 255 for i in range(len(line)))
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def polygon(points):
    def inside(u, v):
        hit, n = False, len(points)
        for i in range(n):
            (x1, y1), (x2, y2) = points[i], points[(i + 1) % n]
            if (y1 > v) != (y2 > v) and u < x1 + (v - y1) * (x2 - x1) / (y2 - y1):
                hit = not hit
        return hit
    return inside


def star_points(n=5, inner=0.45):
    return [((1 if i % 2 == 0 else inner) * math.sin(math.pi * i / n),
             -(1 if i % 2 == 0 else inner) * math.cos(math.pi * i / n)) for i in range(2 * n)]


# Each shape tests a point (u, v) in -1..1 (v down).
SHAPES = {
    'square': lambda u, v: abs(u) <= 0.9 and abs(v) <= 0.9,
    'circle': lambda u, v: u * u + v * v <= 0.9,
    'star': polygon(star_points()),
    'heart': lambda u, v: ((1.25 * u) ** 2 + (0.15 - 1.25 * v) ** 2 - 1) ** 3 - (1.25 * u) ** 2 * (0.15 - 1.25 * v) ** 3 <= 0,
    'triangle': polygon([(0, -0.9), (0.9, 0.8), (-0.9, 0.8)]),
    'diamond': lambda u, v: abs(u) + abs(v) <= 0.95,
    'ring': lambda u, v: 0.45 <= u * u + v * v <= 0.9,
    'hexagon': polygon([(0.9 * math.cos(math.pi * k / 3), 0.9 * math.sin(math.pi * k / 3)) for k in range(6)]),
    'plus': lambda u, v: (abs(u) <= 0.3 and abs(v) <= 0.9) or (abs(v) <= 0.3 and abs(u) <= 0.9),
    'left': polygon([(-0.8, 0), (0.6, -0.8), (0.6, 0.8)]),
}
ORDER = ['circle', 'star', 'heart', 'square', 'diamond', 'triangle', 'ring', 'hexagon', 'plus', 'left']


def shape_png(path, size, shape, rgb, scale=1.0, w=None):
    """One solid shape in colour rgb on transparent; a shape of None fills the whole image."""
    w = w or size
    test = SHAPES.get(shape)
    def pixel(x, y):
        u = (2 * (x + 0.5) / w - 1) / scale
        v = (2 * (y + 0.5) / size - 1) / scale
        return rgb + (255,) if test is None or test(u, v) else (0, 0, 0, 0)
    png(path, w, size, pixel)


def hue(i, n, s=0.75, v=0.95):
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb(i / n, s, v))


def hex_rgb(h):
    return tuple(int(h[k:k + 2], 16) for k in (1, 3, 5))


drawable = os.path.join(RES, 'drawable')
white = (255, 255, 255)
# Wallpaper colours and their thumbnails: 95 hues, the same colour under the same number.
for i in range(95):
    shape_png(os.path.join(drawable, 'clr_%d.png' % i), 96, None, hue(i, 95))
    shape_png(os.path.join(drawable, 'clrthumb_%d.png' % i), 48, 'circle', hue(i, 95))
# Filter thumbnails, drawable/<filter name in lower case> (EditerMaker.filterNames).
filters = ['original', 'gamma', 'blur', 'gray', 'exposure', 'hue', 'vignette', 'sepia', 'red', 'green',
           'blue', 'mono', 'sharpen', 'emboss', 'lookup', 'haze', 'sketch', 'invert']
for i, name in enumerate(filters):
    shape_png(os.path.join(drawable, name + '.png'), 96, ORDER[i % 9], hue(i, len(filters), 0.6, 0.85))
# Text colour swatches: the colours of values/arrays.xml colorPicker, in its order.
PICKER = ['#FFFFFF', '#000000', '#F44336', '#E91E63', '#9C27B0', '#3F51B5', '#2196F3', '#00BCD4',
          '#009688', '#4CAF50', '#CDDC39', '#FFEB3B', '#FF9800', '#795548', '#9E9E9E', '#607D8B']
for i, c in enumerate(PICKER):
    shape_png(os.path.join(drawable, 'swatch_%d.png' % i), 48, 'circle', hex_rgb(c))
# Text gradient presets (decoded as bitmaps by GradientHolder).
for i, c in enumerate(['#FF5722', '#8BC34A', '#03A9F4', '#E040FB', '#FFC107'], 1):
    shape_png(os.path.join(drawable, 'gradient_%d.png' % i), 96, None, hex_rgb(c))
shape_png(os.path.join(drawable, 'loader.png'), 96, 'ring', hex_rgb('#6200EE'))
shape_png(os.path.join(drawable, 'back_btn_gradient.png'), 48, 'left', white)  # on the purple header
shape_png(os.path.join(drawable, 'myad_start.png'), 96, 'square', hex_rgb('#43A047'), w=256)
shape_png(os.path.join(drawable, 'myad_header.png'), 128, None, hex_rgb('#1E88E5'), w=256)
# GPUImage lookup table: 8 x 8 tiles of 64 x 64 (blue by tile, red across, green down), warmed a
# little so the Lookup filter shows.
def lut(x, y):
    b = (y // 64) * 8 + x // 64
    r, g = (x % 64) * 255 // 63, (y % 64) * 255 // 63
    return (min(255, r + 24), g, b * 255 // 63, 255)
png(os.path.join(drawable, 'lookup_table.png'), 512, 512, lut)
# Glide placeholder and launcher icon.
shape_png(os.path.join(RES, 'mipmap', 'ic_placeholder.png'), 48, 'square', (0xBD, 0xBD, 0xBD))
shape_png(os.path.join(RES, 'mipmap', 'ic_launcher.png'), 48, 'circle', hex_rgb('#6200EE'))

# Assets: shape masks (white on transparent), brush thumbnails and 2 x 2 sprite sheets
# (white frames, tinted when drawn; see app.sprite.BrushStore), stickers.
for name in ['circle', 'heart', 'star', 'square']:
    shape_png(os.path.join(ASSETS, 'shape', name + '.png'), 256, name, white)
BRUSH = ['#FF1744', '#FF9100', '#FFEA00', '#76FF03', '#00E676', '#1DE9B6', '#00B0FF', '#2979FF',
         '#D500F9', '#F50057']
for i in range(10):
    shape = ORDER[i]
    shape_png(os.path.join(ASSETS, 'brushthumb', 'b%d.png' % (i + 1)), 48, shape, hex_rgb(BRUSH[i]))
    test, f = SHAPES[shape], 48
    def sheet(x, y):
        s = (0.6, 0.75, 0.9, 1.0)[(y // f) * 2 + x // f]
        u, v = (2 * (x % f + 0.5) / f - 1) / s, (2 * (y % f + 0.5) / f - 1) / s
        return white + (255,) if test(u, v) else (0, 0, 0, 0)
    png(os.path.join(ASSETS, 'brush', 'b%d.png' % (i + 1)), 2 * f, 2 * f, sheet)
for i, (shape, c) in enumerate([('star', '#FFD600'), ('heart', '#E53935'), ('circle', '#1E88E5'),
                                 ('diamond', '#8E24AA'), ('hexagon', '#43A047'), ('ring', '#FB8C00')], 1):
    shape_png(os.path.join(ASSETS, 'stickers', 'type2', 's%d.png' % i), 128, shape, hex_rgb(c))

# Fonts f0..f5.ttf (FontHolder loads "f" + position + ".ttf" from the assets root).
dejavu = '/usr/share/fonts/truetype/dejavu/'
for i, name in enumerate(['DejaVuSansMono', 'DejaVuSansMono-Bold', 'DejaVuSansMono-Oblique',
                          'DejaVuSerifCondensed-Italic', 'DejaVuSerifCondensed-Bold',
                          'DejaVuSansMono-BoldOblique']):
    shutil.copyfile(dejavu + name + '.ttf', os.path.join(ASSETS, 'f%d.ttf' % i))
